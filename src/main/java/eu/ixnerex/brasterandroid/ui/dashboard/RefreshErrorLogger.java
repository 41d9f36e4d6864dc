package eu.ixnerex.brasterandroid.ui.dashboard;

/**
 * Logs a failed dashboard synchronization; the refresh chain then continues.
 */
final class RefreshErrorLogger<T> implements h.b.i0.g_2<Throwable> {
    public static final RefreshErrorLogger INSTANCE = new RefreshErrorLogger();

    @Override
    public final void a(Throwable th) {
        n.a.a.a(th, "Unable to refresh dashboard");
    }
}
