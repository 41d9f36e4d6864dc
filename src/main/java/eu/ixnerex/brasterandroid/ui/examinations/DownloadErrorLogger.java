package eu.ixnerex.brasterandroid.ui.examinations;

import timber.log.Timber;

import h.b.i0.g_2;

/**
 * Logs errors from the first-page load subscription.
 */
final class DownloadErrorLogger<T> implements g_2<Throwable> {
    public static final DownloadErrorLogger INSTANCE = new DownloadErrorLogger();

    public final void a(Throwable error) {
        Timber.w(error, "Examinations download error");
    }
}
