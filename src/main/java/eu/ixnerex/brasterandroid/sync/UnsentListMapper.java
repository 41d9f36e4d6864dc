/*
 * Passes the list of unsent examinations from findByUnitId through unchanged for flatMapIterable;
 * the result of identity is discarded, and the same list is returned rather than a copy.
 */
package eu.ixnerex.brasterandroid.sync;

import io.reactivex.functions.Function;

import java.util.List;

final class UnsentListMapper<T, R> implements Function {

    public static final UnsentListMapper INSTANCE = new UnsentListMapper();

    @Override
    public Object apply(Object value) {
        List list = (List) value;
        identity(list);
        return list;
    }

    public final List<UnsentExamination> identity(List<UnsentExamination> it) {
        return it;
    }

    UnsentListMapper() {
    }
}
