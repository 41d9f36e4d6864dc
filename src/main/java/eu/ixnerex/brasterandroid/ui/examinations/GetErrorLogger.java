/*
 * Logs a failed next-page download as a Timber warning with its throwable;
 * downloadNextExaminations passes the shared INSTANCE as its error handler.
 */
package eu.ixnerex.brasterandroid.ui.examinations;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

final class GetErrorLogger<T> implements Consumer<Throwable> {
    public static final GetErrorLogger INSTANCE = new GetErrorLogger();

    public final void accept(Throwable error) {
        Timber.w(error, "Examinations download error");
    }
}
