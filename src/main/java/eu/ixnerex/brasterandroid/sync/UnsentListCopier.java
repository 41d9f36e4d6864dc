/*
 * Passes the list of unsent examinations from findAll through unchanged for flatMapIterable; the
 * result of identity is discarded, and the same list is returned rather than a copy.
 */
package eu.ixnerex.brasterandroid.sync;

import io.reactivex.functions.Function;

import java.util.List;

final class UnsentListCopier<T, R> implements Function {

    public static final UnsentListCopier INSTANCE = new UnsentListCopier();

    @Override
    public Object apply(Object value) {
        List list = (List) value;
        identity(list);
        return list;
    }

    public final List<UnsentExamination> identity(List<UnsentExamination> it) {
        return it;
    }

    UnsentListCopier() {
    }
}
