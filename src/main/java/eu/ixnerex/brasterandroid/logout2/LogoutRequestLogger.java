package eu.ixnerex.brasterandroid.logout2;

import h.b.g0.c_2;
import h.b.i0.g_2;

/**
 * Logs once per subscription, before the stored data is loaded.
 */
final class LogoutRequestLogger<T> implements g_2<c_2> {
    public static final LogoutRequestLogger INSTANCE = new LogoutRequestLogger();

    LogoutRequestLogger() {
    }

    @Override
    public final void a(c_2 it) {
        timber.log.Timber.d("Logout requested");
    }
}
