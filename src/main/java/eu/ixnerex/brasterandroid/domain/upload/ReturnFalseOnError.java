/*
 * Shared stateless fallback that maps any throwable to false. Used with onErrorReturn, it ends a
 * failed device-token sync with false instead of an error.
 */
package eu.ixnerex.brasterandroid.domain.upload;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class ReturnFalseOnError implements Function<Throwable, Boolean> {
    public static final ReturnFalseOnError INSTANCE = new ReturnFalseOnError();

    @Override
    public final Boolean apply(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return false;
    }
}
