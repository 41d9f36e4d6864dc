/*
 * Subscription callback that logs the message with " subscribed" at verbose level, followed in
 * brackets by the name of the thread the subscription happens on.
 */
package eu.ixnerex.brasterandroid.r.rx;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class LogOnSubscribeWithThread<T> implements Consumer<Disposable> {
    final String message;

    @Override
    public final void accept(Disposable disposable) {
        timber.log.Timber.v(this.message + " subscribed [" + ObservableUtilsKt.currentThreadName() + "]");
    }

    public LogOnSubscribeWithThread(String message) {
        this.message = message;
    }
}
