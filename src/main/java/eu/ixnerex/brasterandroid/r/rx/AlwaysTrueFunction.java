/*
 * Adapts any Object array to true, so a zip combiner ignores the values it receives and only
 * signals that every source emitted.
 */
package eu.ixnerex.brasterandroid.r.rx;

import io.reactivex.functions.Function;

final class AlwaysTrueFunction<T, R> implements Function<Object[], Boolean> {
    public static final AlwaysTrueFunction INSTANCE = new AlwaysTrueFunction();

    @Override
    public Boolean apply(Object[] it) {
        return alwaysTrue(it);
    }

    public final boolean alwaysTrue(Object[] it) {
        return true;
    }
}
