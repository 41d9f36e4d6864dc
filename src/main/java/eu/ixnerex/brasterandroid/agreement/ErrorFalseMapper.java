/*
 * Error fallback for RxJava that replaces any Throwable with false; AuthorizationChecker passes
 * the shared INSTANCE to onErrorReturn, so a failed load reads as not authorized.
 */
package eu.ixnerex.brasterandroid.agreement;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

final class ErrorFalseMapper<T, R> implements Function {
    public static final ErrorFalseMapper INSTANCE = new ErrorFalseMapper();

    @Override
    public Object apply(Object error) {
        return toFalse((Throwable)error);
    }

    public final boolean toFalse(@NotNull Throwable error) {
        Intrinsics.checkParameterIsNotNull(error, "it");
        return false;
    }

}
