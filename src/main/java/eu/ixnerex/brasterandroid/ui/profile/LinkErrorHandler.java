package eu.ixnerex.brasterandroid.ui.profile;

import h.b.i0.g_2;

/**
 * Logs a fixed message only; the throwable itself is not recorded.
 */
final class LinkErrorHandler<T> implements g_2<Throwable> {
    public static final LinkErrorHandler INSTANCE = new LinkErrorHandler<>();

    LinkErrorHandler() {
    }

    @Override
    public final void a(Throwable th) {
        n.a.a.b("Cound't open link", new Object[0]);
    }
}
