/*
 * Error consumer for observeExamination subscriptions; it only logs the failure and its message as
 * a Timber warning.
 */
package eu.ixnerex.brasterandroid.examination;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

final class ObserveExaminationErrorLogger<T> implements Consumer<Throwable> {
    public static final ObserveExaminationErrorLogger INSTANCE = new ObserveExaminationErrorLogger();

    @Override
    public final void accept(Throwable it) {
        Timber.w(it, "A validation error has been encountered. " + it.getMessage());
    }
}
