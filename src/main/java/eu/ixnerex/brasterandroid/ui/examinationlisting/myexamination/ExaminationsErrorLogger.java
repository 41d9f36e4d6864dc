/*
 * Logs a failed examination download as a warning together with its throwable through Timber; one
 * shared INSTANCE is attached with doOnError in MyExaminationPresenter.
 */
package eu.ixnerex.brasterandroid.ui.examinationlisting.myexamination;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

final class ExaminationsErrorLogger<T> implements Consumer<Throwable> {
    public static final ExaminationsErrorLogger INSTANCE = new ExaminationsErrorLogger();

    ExaminationsErrorLogger() {
    }

    @Override
    public final void accept(Throwable it) {
        Timber.w(it, "Examinations download error");
    }
}
