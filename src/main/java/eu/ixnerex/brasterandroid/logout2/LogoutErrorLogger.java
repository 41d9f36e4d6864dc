package eu.ixnerex.brasterandroid.logout2;

import h.b.i0.g_2;

/**
 * Error-side logger for revocation; the error is still swallowed afterwards.
 */
final class LogoutErrorLogger<T> implements g_2<Throwable> {
    public static final LogoutErrorLogger INSTANCE = new LogoutErrorLogger();

    LogoutErrorLogger() {
    }

    @Override
    public final void a(Throwable it) {
        timber.log.Timber.v(it, "Failed to log out in authenticator.");
    }
}
