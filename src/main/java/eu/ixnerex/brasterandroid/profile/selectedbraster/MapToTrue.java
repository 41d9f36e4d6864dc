package eu.ixnerex.brasterandroid.profile.selectedbraster;

import eu.ixnerex.brasterandroid.credentials.IxnerexCredentials;

import h.b.i0.o;

import j.f0.d.k_2;

/**
 * Turns the stored device into a plain success value of true.
 */
final class MapToTrue<T, R> implements o<T, R> {
    public static final MapToTrue INSTANCE;

    public final boolean toTrue(IxnerexCredentials it) {
        k_2.b(it, "it");
        return true;
    }

    static {
        MapToTrue<Object, Object> instance = new MapToTrue<Object, Object>();
        INSTANCE = instance;
    }

    @Override
    public Object a(Object t) {
        return toTrue((IxnerexCredentials) t);
    }
}
