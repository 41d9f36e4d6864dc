/*
 * Error fallback that turns any Throwable into true; ServerTimeSynchronizer uses it with
 * onErrorReturn, so a failed sync still reports true after its error side effect has run.
 */
package eu.ixnerex.brasterandroid.agreement;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

final class ServerTimeErrorMapper<T, R> implements Function {
    public static final ServerTimeErrorMapper INSTANCE = new ServerTimeErrorMapper();

    @Override
    public Object apply(Object error) {
        return alwaysTrue((Throwable)error);
    }

    public final boolean alwaysTrue(@NotNull Throwable error) {
        Intrinsics.checkParameterIsNotNull(error, "it");
        return true;
    }

}
