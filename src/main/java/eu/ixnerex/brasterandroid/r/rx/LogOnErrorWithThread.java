/*
 * Error callback that logs the throwable at warning level, tagging the message with " error" and
 * the current thread's name in brackets.
 */
package eu.ixnerex.brasterandroid.r.rx;

import io.reactivex.functions.Consumer;

public final class LogOnErrorWithThread<T> implements Consumer<Throwable> {
    final String message;

    @Override
    public final void accept(Throwable t) {
        timber.log.Timber.w(t, this.message
                + " error [" + ObservableUtilsKt.currentThreadName() + "]");
    }

    public LogOnErrorWithThread(String message) {
        this.message = message;
    }
}
