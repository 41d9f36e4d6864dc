/*
 * Error callback that logs the throwable at warning level, with " error" appended to the message,
 * through Timber.
 */
package eu.ixnerex.brasterandroid.r.rx;

import io.reactivex.functions.Consumer;

public final class LogOnError<T> implements Consumer<Throwable> {
    final String message;

    @Override
    public final void accept(Throwable t) {
        timber.log.Timber.w(t, this.message + " error");
    }

    public LogOnError(String message) {
        this.message = message;
    }
}
