/*
 * RxJava predicate that lets an emission through only when it equals true, so false and null
 * authorization results are dropped.
 */
package eu.ixnerex.brasterandroid.logout;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class AuthenticatedFilter<T> implements Predicate<Boolean> {
    public static final AuthenticatedFilter instance = new AuthenticatedFilter();

    @Override
    public final boolean test(Boolean isAuthenticated) {
        return Intrinsics.areEqual(isAuthenticated, Boolean.valueOf(true));
    }
}
