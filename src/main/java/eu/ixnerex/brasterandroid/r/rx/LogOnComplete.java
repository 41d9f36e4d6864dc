package eu.ixnerex.brasterandroid.r.rx;

import io.reactivex.functions.Action;

/**
 * Action for doOnComplete that logs the message followed by "completed".
 */
public final class LogOnComplete implements Action {
    final String message;

    @Override
    public final void run() {
        n.a.a.a(this.message + " completed");
    }

    public LogOnComplete(String message) {
        this.message = message;
    }
}
