package eu.ixnerex.brasterandroid.lasttoken;

import h.b.i0.o;

import j.f0.d.k_2;

/**
 * Stateless mapper from a stored token row to its index, shared through INSTANCE.
 */
final class TokenIndexMapper<T, R> implements o<T, R> {

    public static final TokenIndexMapper INSTANCE = new TokenIndexMapper();

    @Override
    public Object a(Object value) {
        return toTokenIndex((LastDeviceToken) value);
    }

    public final int toTokenIndex(LastDeviceToken it) {
        // A null row fails here instead of mapping to a default index.
        k_2.b(it, "it");
        return it.getLastToken();
    }
}
