package eu.ixnerex.brasterandroid.ui.profile;

import h.b.i0.g_2;

/**
 * Logs a failed profile load together with its throwable; the view is left unchanged.
 */
final class ProfileLoadErrorHandler<T> implements g_2<Throwable> {
    public static final ProfileLoadErrorHandler INSTANCE = new ProfileLoadErrorHandler<>();

    ProfileLoadErrorHandler() {
    }

    @Override
    public final void a(Throwable th) {
        n.a.a.a(th, "couldn't fetch user profile", new Object[0]);
    }
}
