/*
 * Maps each SystemDate from the server to true and ignores its content. ServerTimeSynchronizer
 * applies it after logging, so the emitted Boolean carries no date and only the doOnNext step sees
 * the date.
 */
package eu.ixnerex.brasterandroid.agreement;

import eu.ixnerex.brasterandroid.model.SystemDate;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

final class ServerTimeSuccessMapper<T, R> implements Function<T, R> {
    public static final ServerTimeSuccessMapper INSTANCE = new ServerTimeSuccessMapper();

    @Override
    public Object apply(Object date) {
        return alwaysTrue((SystemDate)date);
    }

    public final boolean alwaysTrue(@NotNull SystemDate it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return true;
    }
}
