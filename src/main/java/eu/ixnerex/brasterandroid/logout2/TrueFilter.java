/*
 * Maps any Boolean to true and discards its value. The raw apply casts its input to Boolean, and
 * the null check rejects a null argument.
 */
package eu.ixnerex.brasterandroid.logout2;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class TrueFilter<T, R> implements Function<T, R> {
    public static final TrueFilter INSTANCE = new TrueFilter();

    TrueFilter() {
    }

    @Override
    public Object apply(Object o1) {
        return alwaysTrue((Boolean) o1);
    }

    public final boolean alwaysTrue(Boolean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return true;
    }
}
