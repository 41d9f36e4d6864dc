/*
 * RxJava error consumer that logs a failed delayed action at debug level through Timber, without
 * rethrowing it.
 */
package eu.ixnerex.brasterandroid.logout;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class ErrorLogger<T> implements Consumer<Throwable> {
    public static final ErrorLogger instance = new ErrorLogger();

    @Override
    public final void accept(Throwable it) {
        Timber.d(it, "Failed to execute delayed action.");
    }
}
