/*
 * Logs a fixed verbose Timber message for each value SubFullScreenDialog's fade-out emits,
 * ignoring the Boolean.
 */
package eu.ixnerex.brasterandroid.ui.dialog;

import io.reactivex.functions.Consumer;

final class SubDismissLogger<T> implements Consumer<Boolean> {
    public static final SubDismissLogger INSTANCE = new SubDismissLogger();

    SubDismissLogger() {
    }

    @Override
    public final void accept(Boolean dismissed) {
        timber.log.Timber.v("Dialog dismissed");
    }
}
