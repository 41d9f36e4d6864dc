/*
 * Logs an examinations download failure as a Timber warning with its throwable;
 * downloadExaminations2 passes the shared INSTANCE as its error handler.
 */
package eu.ixnerex.brasterandroid.ui.examinations;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

final class DownloadErrorLogger<T> implements Consumer<Throwable> {
    public static final DownloadErrorLogger INSTANCE = new DownloadErrorLogger();

    public final void accept(Throwable error) {
        Timber.w(error, "Examinations download error");
    }
}
