/*
 * Action that logs the message followed by " unsubscribed" at verbose level each time it runs.
 */
package eu.ixnerex.brasterandroid.r.rx;

import io.reactivex.functions.Action;

public final class LogOnUnsubscribe implements Action {
    final String message;

    @Override
    public final void run() {
        timber.log.Timber.v(this.message + " unsubscribed");
    }

    public LogOnUnsubscribe(String message) {
        this.message = message;
    }
}
