package eu.ixnerex.brasterandroid.ui.examinations;

import timber.log.Timber;

import h.b.i0.g_2;

/**
 * Logs errors from the next-page subscription after the presenter's own failure handling.
 */
final class GetErrorLogger<T> implements g_2<Throwable> {
    public static final GetErrorLogger INSTANCE = new GetErrorLogger();

    public final void a(Throwable error) {
        Timber.w(error, "Examinations download error");
    }
}
