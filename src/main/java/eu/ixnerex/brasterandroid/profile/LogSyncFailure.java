package eu.ixnerex.brasterandroid.profile;

import h.b.i0.g_2;

/**
 * Logs the failure message only. The throwable itself is not written to the log.
 */
final class LogSyncFailure<T> implements g_2<Throwable> {
    public static final LogSyncFailure INSTANCE;

    static {
        LogSyncFailure<Throwable> instance = new LogSyncFailure<Throwable>();
        INSTANCE = instance;
    }

    @Override
    public final void a(Throwable it) {
        n.a.a.e("Failed to update profile information.");
    }
}
