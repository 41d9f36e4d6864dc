/*
 * Maps each Integer from the store's delete, the affected row count, to true, so deleting zero
 * rows still reports true.
 */
package eu.ixnerex.brasterandroid.sync;

import io.reactivex.functions.Function;

final class AlwaysTrueIntegerMapper<T, R> implements Function<T, R> {

    public static final AlwaysTrueIntegerMapper INSTANCE = new AlwaysTrueIntegerMapper();

    @Override
    public Object apply(Object value) {
        return alwaysTrue((Integer) value);
    }

    public final boolean alwaysTrue(Integer it) {
        return true;
    }

    AlwaysTrueIntegerMapper() {
    }
}
