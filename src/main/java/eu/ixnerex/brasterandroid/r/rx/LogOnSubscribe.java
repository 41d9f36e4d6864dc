/*
 * Subscription callback that logs the message with " subscribed" at verbose level when a
 * subscriber attaches; the Disposable it receives goes unused.
 */
package eu.ixnerex.brasterandroid.r.rx;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class LogOnSubscribe<T> implements Consumer<Disposable> {
    final String message;

    @Override
    public final void accept(Disposable disposable) {
        timber.log.Timber.v(this.message + " subscribed");
    }

    public LogOnSubscribe(String message) {
        this.message = message;
    }
}
