/*
 * Error consumer shared through INSTANCE that logs a failed save of the do-not-show preference at
 * error level; the failure is not rethrown.
 */
package eu.ixnerex.brasterandroid.tutorial;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

final class TutorialSaveErrorHandler<T> implements Consumer<Throwable> {
    public static final TutorialSaveErrorHandler INSTANCE = new TutorialSaveErrorHandler<>();

    @Override
    public final void accept(Throwable error) {
        Timber.e(error, "Failed to save user preference for not showing the tutorials tutorial again");
    }
}
