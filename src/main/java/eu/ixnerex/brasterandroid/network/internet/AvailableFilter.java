/*
 * RxJava predicate that keeps only true Booleans. observeInternetAvailability uses it so that a
 * failed ping completes the stream with no item, which starts the retry.
 */
package eu.ixnerex.brasterandroid.network.internet;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

final class AvailableFilter<T> implements Predicate {
    public static final AvailableFilter INSTANCE = new AvailableFilter<>();

    @Override
    public boolean test(Object obj) {
        Boolean it = (Boolean) obj;
        passThrough(it);
        // Unboxing happens here, so a null item throws from the null check before it gets here.
        return it;
    }

    public final Boolean passThrough(Boolean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it;
    }
}
