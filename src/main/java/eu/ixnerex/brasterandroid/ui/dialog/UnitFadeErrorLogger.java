/*
 * Logs a fixed verbose Timber message when UnitListDialog's fade-out fails. The Throwable is not
 * recorded, and the error still continues downstream.
 */
package eu.ixnerex.brasterandroid.ui.dialog;

import io.reactivex.functions.Consumer;

final class UnitFadeErrorLogger<T> implements Consumer<Throwable> {
    public static final UnitFadeErrorLogger INSTANCE = new UnitFadeErrorLogger();

    UnitFadeErrorLogger() {
    }

    @Override
    public final void accept(Throwable error) {
        timber.log.Timber.v("An error occurred during fading dialog out.");
    }
}
