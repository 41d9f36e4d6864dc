/*
 * Shared singleton error consumer for the finish subscription; it logs a fixed message through
 * Timber without the throwable.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.acclimatization.timer;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

final class FinishedErrorLogger<T> implements Consumer<Throwable> {

    public static final FinishedErrorLogger INSTANCE;

    @Override
    public final void accept(Throwable throwable) {
        Timber.e("Failed to listen acclimatization timer.");
    }

    static {
        // Built once in the static initializer, so INSTANCE is set before any use.
        FinishedErrorLogger logger = new FinishedErrorLogger();
        INSTANCE = logger;
    }
}
