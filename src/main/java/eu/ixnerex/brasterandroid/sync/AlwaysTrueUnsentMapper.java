/*
 * Maps each UnsentExamination returned by the store's update to true, dropping the entity so that
 * update emits a Boolean.
 */
package eu.ixnerex.brasterandroid.sync;

import io.reactivex.functions.Function;

final class AlwaysTrueUnsentMapper<T, R> implements Function<T, R> {

    public static final AlwaysTrueUnsentMapper INSTANCE = new AlwaysTrueUnsentMapper();

    @Override
    public Object apply(Object value) {
        return alwaysTrue((UnsentExamination) value);
    }

    public final boolean alwaysTrue(UnsentExamination it) {
        return true;
    }

    AlwaysTrueUnsentMapper() {
    }
}
