/*
 * Verbose-logs a failure of the flow-state stream; the presenter passes the shared INSTANCE as
 * that subscription's error consumer.
 */
package eu.ixnerex.brasterandroid.ui.base;

import io.reactivex.functions.Consumer;

final class FlowStateErrorLogger<T> implements Consumer<Throwable> {
    public static final FlowStateErrorLogger INSTANCE = new FlowStateErrorLogger();

    @Override
    public final void accept(Throwable error) {
        timber.log.Timber.v(error, "Unable to get current flow state");
    }
}
