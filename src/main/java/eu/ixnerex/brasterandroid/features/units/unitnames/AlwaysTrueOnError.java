/*
 * Turns any error into true, so a failing RxJava stream can finish with an ordinary value instead
 * of an error.
 */
package eu.ixnerex.brasterandroid.features.units.unitnames;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class AlwaysTrueOnError<T, R> implements Function {
    public static final AlwaysTrueOnError INSTANCE = new AlwaysTrueOnError();

    @Override
    public Object apply(Object input) {
        return alwaysTrue((Throwable) input);
    }

    /**
     * The error's content is ignored; only a null argument is rejected.
     */
    public final boolean alwaysTrue(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return true;
    }
}
