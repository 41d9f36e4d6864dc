/*
 * Maps a LastDeviceToken to its last token int, turning a token row into the Maybe value the
 * gateway returns.
 */
package eu.ixnerex.brasterandroid.lasttoken;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class TokenIndexMapper<T, R> implements Function<T, R> {

    public static final TokenIndexMapper INSTANCE = new TokenIndexMapper();

    @Override
    public Object apply(Object value) {
        // Untyped bridge: the cast throws ClassCastException for anything but a LastDeviceToken.
        return toTokenIndex((LastDeviceToken) value);
    }

    public final int toTokenIndex(LastDeviceToken it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getLastToken();
    }
}
