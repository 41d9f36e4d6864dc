/*
 * Logs any error that reaches it as a warning, together with the throwable, and does nothing else.
 * runSuccessFlow uses the shared instance as its error handler.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

final class ExaminationErrorConsumer<T> implements Consumer<Throwable> {
    public static final ExaminationErrorConsumer instance = new ExaminationErrorConsumer<>();

    @Override
    public final void accept(Throwable th) {
        Timber.w(th, "Examination state is invalid, aborting matrix selection.");
    }
}
