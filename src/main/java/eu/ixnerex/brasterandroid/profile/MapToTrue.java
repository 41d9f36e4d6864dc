package eu.ixnerex.brasterandroid.profile;

import eu.ixnerex.brasterandroid.model.UserProfile;

import h.b.i0.o;

import j.f0.d.k_2;

/**
 * Maps each fetched profile to true, turning a profile stream into a success signal.
 */
final class MapToTrue<T, R> implements o<T, R> {
    public static final MapToTrue INSTANCE;

    public final boolean toTrue(UserProfile it) {
        k_2.b(it, "it");
        return true;
    }

    static {
        MapToTrue<Object, Object> instance = new MapToTrue<Object, Object>();
        INSTANCE = instance;
    }

    @Override
    public Object a(Object t) {
        return toTrue((UserProfile) t);
    }
}
