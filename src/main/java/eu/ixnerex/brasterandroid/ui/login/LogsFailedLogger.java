package eu.ixnerex.brasterandroid.ui.login;

/**
 * Logs the failed log upload before the chain replaces it with true.
 */
final class LogsFailedLogger<T> implements h.b.i0.g_2<Throwable> {
    public static final LogsFailedLogger INSTANCE = new LogsFailedLogger();

    @Override
    public final void a(Throwable th) {
        n.a.a.a(th, "Could not send logs");
    }
}
