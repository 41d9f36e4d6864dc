/*
 * Value callback that logs the message, " success", the value and the current thread's name in
 * brackets, at verbose level.
 */
package eu.ixnerex.brasterandroid.r.rx;

import io.reactivex.functions.Consumer;

public final class LogOnSuccess<T> implements Consumer<T> {
    final String message;

    @Override
    public final void accept(T t) {
        timber.log.Timber.v(this.message + " success "
                + t + " [" + ObservableUtilsKt.currentThreadName() + "]");
    }

    public LogOnSuccess(String message) {
        this.message = message;
    }
}
