/*
 * Recovery function for the synchronizer's onErrorReturn. It maps every Throwable to true after
 * the Kotlin null check, which throws only if the throwable itself is null.
 */
package eu.ixnerex.brasterandroid.cameraconfig;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class ErrorRecoveryFunction implements Function {

    public static final ErrorRecoveryFunction instance = new ErrorRecoveryFunction();

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        return this.alwaysTrue(th);
    }

    public final boolean alwaysTrue(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "it");
        return true;
    }
}
