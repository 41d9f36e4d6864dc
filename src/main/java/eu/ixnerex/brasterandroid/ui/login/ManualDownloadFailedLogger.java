package eu.ixnerex.brasterandroid.ui.login;

/**
 * Logs manual failures before the view's error mapping takes over.
 */
final class ManualDownloadFailedLogger<T> implements h.b.i0.g_2<Throwable> {
    public static final ManualDownloadFailedLogger INSTANCE = new ManualDownloadFailedLogger();

    @Override
    public final void a(Throwable th) {
        n.a.a.a(th, "Could not download manual");
    }
}
