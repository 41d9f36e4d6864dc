/*
 * Maps each AppSupportedResponse to its isVersionSupported flag; ForceUpdateCheckerImpl applies
 * the shared INSTANCE, so each API reply becomes a single Boolean. A null response throws at the
 * null check.
 */
package eu.ixnerex.brasterandroid.domain.forceupdate;

import eu.ixnerex.brasterandroid.model.version.AppSupportedResponse;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

final class SupportedFlagMapper<T, R> implements Function<T, R> {
    public static final SupportedFlagMapper INSTANCE = new SupportedFlagMapper();

    @Override
    public Object apply(Object response) {
        return isSupported((AppSupportedResponse)response);
    }

    public final boolean isSupported(@NotNull AppSupportedResponse response) {
        Intrinsics.checkParameterIsNotNull(response, "it");
        return response.isVersionSupported();
    }
}
