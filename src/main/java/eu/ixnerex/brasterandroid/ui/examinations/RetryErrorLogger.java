/*
 * Logs a failed retried download as a Timber warning with its throwable; retryDownloadExaminations
 * passes the shared INSTANCE as its error handler.
 */
package eu.ixnerex.brasterandroid.ui.examinations;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

final class RetryErrorLogger<T> implements Consumer<Throwable> {
    public static final RetryErrorLogger INSTANCE = new RetryErrorLogger();

    public final void accept(Throwable error) {
        Timber.w(error, "Examinations download error");
    }
}
