package eu.ixnerex.brasterandroid.features.units.unitnames;

import h.b.i0.g_2;

/**
 * Logs each successful synchronization; the Boolean value is ignored.
 */
final class LogSynchronized<T> implements g_2<Boolean> {
    public static final LogSynchronized INSTANCE = new LogSynchronized();

    @Override
    public final void a(Boolean it) {
        n.a.a.a("Synchronized units.");
    }
}
