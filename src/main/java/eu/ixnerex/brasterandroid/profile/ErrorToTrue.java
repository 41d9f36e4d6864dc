/*
 * Turns any Throwable into true. ProfileSynchronizer passes the shared INSTANCE to onErrorReturn,
 * so a failed sync still emits true and completes normally.
 */
package eu.ixnerex.brasterandroid.profile;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class ErrorToTrue<T, R> implements Function {
    public static final ErrorToTrue INSTANCE;

    public final boolean toTrue(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return true;
    }

    static {
        ErrorToTrue<Object, Object> instance = new ErrorToTrue<Object, Object>();
        INSTANCE = instance;
    }

    @Override
    public Object apply(Object t) {
        // The cast makes any input that is not a Throwable fail with ClassCastException.
        return toTrue((Throwable) t);
    }
}
