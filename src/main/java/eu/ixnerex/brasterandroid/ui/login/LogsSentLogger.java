package eu.ixnerex.brasterandroid.ui.login;

import j.w;

/**
 * Debug-logs each successful log upload; the Unit value is ignored.
 */
final class LogsSentLogger<T> implements h.b.i0.g_2<w> {
    public static final LogsSentLogger INSTANCE = new LogsSentLogger();

    @Override // h.b.i0.g_2
    public final void a(w unit) {
        n.a.a.a("Logs sent");
    }
}
