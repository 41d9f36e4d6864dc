package eu.ixnerex.brasterandroid.logout2;

import h.b.i0.o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Discards the Boolean and always returns true; a null input is rejected.
 */
final class TrueFilter<T, R> implements o<T, R> {
    public static final TrueFilter INSTANCE = new TrueFilter();

    TrueFilter() {
    }

    @Override
    public Object a(Object o1) {
        return alwaysTrue((Boolean) o1);
    }

    public final boolean alwaysTrue(Boolean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return true;
    }
}
