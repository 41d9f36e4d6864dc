/*
 * Item callback that logs each emitted value at verbose level, after the message and the word "
 * next".
 */
package eu.ixnerex.brasterandroid.r.rx;

import io.reactivex.functions.Consumer;

public final class LogOnNext<T> implements Consumer<T> {
    final String message;

    @Override
    public final void accept(T t) {
        timber.log.Timber.v(this.message + " next " + t);
    }

    public LogOnNext(String message) {
        this.message = message;
    }
}
