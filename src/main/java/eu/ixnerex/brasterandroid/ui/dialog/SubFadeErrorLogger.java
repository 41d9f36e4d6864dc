/*
 * Logs a fixed verbose Timber message when SubFullScreenDialog's fade-out fails. The Throwable is
 * not recorded, and the error still continues downstream.
 */
package eu.ixnerex.brasterandroid.ui.dialog;

import io.reactivex.functions.Consumer;

final class SubFadeErrorLogger<T> implements Consumer<Throwable> {
    public static final SubFadeErrorLogger INSTANCE = new SubFadeErrorLogger();

    SubFadeErrorLogger() {
    }

    @Override
    public final void accept(Throwable error) {
        timber.log.Timber.v("An error occurred during fading dialog out.");
    }
}
