package eu.ixnerex.brasterandroid.ui.examinations;

import timber.log.Timber;

import h.b.i0.g_2;

/**
 * Logs errors from the retry subscription.
 */
final class RetryErrorLogger<T> implements g_2<Throwable> {
    public static final RetryErrorLogger INSTANCE = new RetryErrorLogger();

    public final void a(Throwable error) {
        Timber.w(error, "Examinations download error");
    }
}
