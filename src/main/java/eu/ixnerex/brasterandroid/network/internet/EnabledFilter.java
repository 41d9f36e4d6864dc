/*
 * RxJava predicate that keeps only true Booleans. In observeNetworkState a false ping becomes an
 * empty stream, which switchIfEmpty then turns into NetworkState.OFFLINE.
 */
package eu.ixnerex.brasterandroid.network.internet;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

final class EnabledFilter<T> implements Predicate {
    public static final EnabledFilter INSTANCE = new EnabledFilter<>();

    @Override
    public boolean test(Object obj) {
        Boolean it = (Boolean) obj;
        passThrough(it);
        // The passThrough call only null-checks; the test result comes from this unboxing.
        return it;
    }

    public final Boolean passThrough(Boolean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it;
    }
}
