/*
 * RxJava mapping function that turns every AuthenticationData item into true; AuthorizationChecker
 * uses the shared INSTANCE, so any loaded data counts as authorized.
 */
package eu.ixnerex.brasterandroid.agreement;

import eu.ixnerex.brasterandroid.auth.AuthenticationData;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

final class AuthorizedPredicate<T, R> implements Function<T, R> {
    public static final AuthorizedPredicate INSTANCE = new AuthorizedPredicate();

    @Override
    public Object apply(Object authenticationData) {
        return toTrue((AuthenticationData)authenticationData);
    }

    public final boolean toTrue(@NotNull AuthenticationData authenticationData) {
        // A null item throws here, so null is never mapped to true.
        Intrinsics.checkParameterIsNotNull(authenticationData, "it");
        return true;
    }
}
