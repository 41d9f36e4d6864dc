package eu.ixnerex.brasterandroid.profile;

import h.b.i0.g_2;

/**
 * Logs success once for each item that reaches it.
 */
final class LogSyncSuccess<T> implements g_2<Boolean> {
    public static final LogSyncSuccess INSTANCE;

    static {
        LogSyncSuccess<Boolean> instance = new LogSyncSuccess<Boolean>();
        INSTANCE = instance;
    }

    @Override
    public final void a(Boolean it) {
        n.a.a.a("Synchronized profile.");
    }
}
