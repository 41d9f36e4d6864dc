/*
 * Completion callback that logs the message followed by " completed" at verbose level through
 * Timber.
 */
package eu.ixnerex.brasterandroid.r.rx;

import io.reactivex.functions.Action;

public final class LogOnComplete implements Action {
    final String message;

    @Override
    public final void run() {
        timber.log.Timber.v(this.message + " completed");
    }

    public LogOnComplete(String message) {
        this.message = message;
    }
}
