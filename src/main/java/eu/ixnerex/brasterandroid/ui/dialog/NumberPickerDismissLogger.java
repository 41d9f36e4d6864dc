/*
 * Logs a fixed verbose Timber message for each value the number picker's fade-out emits, ignoring
 * the Boolean itself.
 */
package eu.ixnerex.brasterandroid.ui.dialog;

import io.reactivex.functions.Consumer;

final class NumberPickerDismissLogger<T> implements Consumer<Boolean> {
    public static final NumberPickerDismissLogger INSTANCE = new NumberPickerDismissLogger();

    NumberPickerDismissLogger() {
    }

    @Override
    public final void accept(Boolean dismissed) {
        timber.log.Timber.v("Dialog dismissed");
    }
}
