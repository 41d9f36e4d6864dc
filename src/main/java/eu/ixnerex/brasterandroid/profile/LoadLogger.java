package eu.ixnerex.brasterandroid.profile;

import h.b.i0.g_2;

/**
 * Subscribe hook that only logs, shared through one stateless INSTANCE.
 */
final class LoadLogger<T> implements g_2<h.b.g0.c_2> {
    public static final LoadLogger INSTANCE = new LoadLogger<>();

    @Override
    public final void a(h.b.g0.c_2 disposable) {
        n.a.a.a("Getting user profile");
    }
}
