/*
 * Shared Rx error consumer that logs a failure of the thermogram preview stream at debug level,
 * with its stack trace.
 */
package eu.ixnerex.core.utils.view;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

final class ErrorLogger<T> implements Consumer<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    ErrorLogger() {
    }

    @Override
    public final void accept(Throwable throwable) {
        Timber.d(throwable, "Error during show thermogram preview");
    }
}
