/*
 * Logs a fixed debug message when video setup fails; the Throwable itself is not logged.
 */
package eu.ixnerex.brasterandroid.ui.viewpager;

import io.reactivex.functions.Consumer;

final class ErrorLogConsumer implements Consumer<Throwable> {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    ErrorLogConsumer() {
    }

    @Override
    public final void accept(Throwable th) {
        timber.log.Timber.d("Failed to configure video view.");
    }
}
