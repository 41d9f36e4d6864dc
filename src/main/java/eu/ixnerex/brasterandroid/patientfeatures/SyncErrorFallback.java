/*
 * Maps any throwable to true. Used with onErrorReturn, it makes a failed synchronization end with
 * a true value instead of an error.
 */
package eu.ixnerex.brasterandroid.patientfeatures;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class SyncErrorFallback<T, R> implements Function {

    public static final SyncErrorFallback INSTANCE = new SyncErrorFallback<>();

    @Override
    public Object apply(Object value) {
        return alwaysTrue((Throwable) value);
    }

    public final boolean alwaysTrue(Throwable it) {
        // The throwable must not be null. Its content does not affect the result.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return true;
    }
}
