package eu.ixnerex.brasterandroid.ui.login;

/**
 * Logs why the local manual lookup failed before falling back to download.
 */
final class ManualFileFailedLogger<T> implements h.b.i0.g_2<Throwable> {
    public static final ManualFileFailedLogger INSTANCE = new ManualFileFailedLogger();

    @Override
    public final void a(Throwable th) {
        n.a.a.a(th, "Wrong manual file");
    }
}
