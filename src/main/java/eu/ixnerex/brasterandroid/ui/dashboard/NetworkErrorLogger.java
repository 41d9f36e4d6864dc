package eu.ixnerex.brasterandroid.ui.dashboard;

/**
 * Logs a failure while checking the network. The polling stream ends after the error.
 */
final class NetworkErrorLogger<T> implements h.b.i0.g_2<Throwable> {
    public static final NetworkErrorLogger INSTANCE = new NetworkErrorLogger();

    @Override
    public final void a(Throwable th) {
        n.a.a.a(th, "Checking network error");
    }
}
