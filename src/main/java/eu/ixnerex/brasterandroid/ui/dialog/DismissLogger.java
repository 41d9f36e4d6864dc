/*
 * Logs a verbose line for each fade-out emission and ignores the value; used through its shared
 * instance.
 */
package eu.ixnerex.brasterandroid.ui.dialog;

import io.reactivex.functions.Consumer;

final class DismissLogger<T> implements Consumer<Boolean> {
    public static final DismissLogger instance = new DismissLogger();

    @Override
    public final void accept(Boolean dismissed) {
        timber.log.Timber.v("Dialog dismissed");
    }
}
