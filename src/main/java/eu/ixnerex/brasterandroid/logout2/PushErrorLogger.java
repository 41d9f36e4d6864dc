package eu.ixnerex.brasterandroid.logout2;

import h.b.i0.g_2;

/**
 * Logs push unregistration failures; the error is suppressed afterwards.
 */
final class PushErrorLogger<T> implements g_2<Throwable> {
    public static final PushErrorLogger INSTANCE = new PushErrorLogger();

    PushErrorLogger() {
    }

    @Override
    public final void a(Throwable it) {
        timber.log.Timber.v(it, "Failed to unregister push.");
    }
}
