/*
 * Logs a failed selection advance as a warning with its throwable, through one shared stateless
 * instance used as the error handler.
 */
package eu.ixnerex.brasterandroid.ui.examination.searchpatient;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

final class SelectionErrorLogger<T> implements Consumer<Throwable> {
    public static final SelectionErrorLogger instance = new SelectionErrorLogger<>();

    @Override
    public final void accept(Throwable t) {
        Timber.w(t, "Examination state is invalid, aborting connection.");
    }
}
