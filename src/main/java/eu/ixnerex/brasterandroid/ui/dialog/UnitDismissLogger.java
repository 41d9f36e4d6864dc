/*
 * Logs a fixed verbose Timber message for each value UnitListDialog's fade-out emits, ignoring the
 * Boolean.
 */
package eu.ixnerex.brasterandroid.ui.dialog;

import io.reactivex.functions.Consumer;

final class UnitDismissLogger<T> implements Consumer<Boolean> {
    public static final UnitDismissLogger INSTANCE = new UnitDismissLogger();

    UnitDismissLogger() {
    }

    @Override
    public final void accept(Boolean dismissed) {
        timber.log.Timber.v("Dialog dismissed");
    }
}
