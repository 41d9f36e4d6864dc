package eu.ixnerex.brasterandroid.ui.examinations;

import h.b.i0.g_2;

/**
 * Logs errors from the retry subscription.
 */
final class RetryErrorLogger<T> implements g_2<Throwable> {
    public static final RetryErrorLogger INSTANCE = new RetryErrorLogger();

    public final void a(Throwable error) {
        n.a.a.d(error, "Examinations download error");
    }
}
