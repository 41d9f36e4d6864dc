package eu.ixnerex.brasterandroid.features.units.unitnames;

import h.b.i0.g_2;

/**
 * Logs that synchronization failed; the Throwable itself is not logged.
 */
final class LogSyncFailure<T> implements g_2<Throwable> {
    public static final LogSyncFailure INSTANCE = new LogSyncFailure();

    @Override
    public final void a(Throwable it) {
        n.a.a.e("Failed to update units information.");
    }
}
