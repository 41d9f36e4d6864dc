/*
 * Action that logs the message with " unsubscribed" and, in brackets, the name of the thread it
 * runs on, at verbose level.
 */
package eu.ixnerex.brasterandroid.r.rx;

import io.reactivex.functions.Action;

public final class LogOnUnsubscribeWithThread implements Action {
    final String message;

    @Override
    public final void run() {
        timber.log.Timber.v(this.message + " unsubscribed [" + ObservableUtilsKt.currentThreadName() + "]");
    }

    public LogOnUnsubscribeWithThread(String message) {
        this.message = message;
    }
}
