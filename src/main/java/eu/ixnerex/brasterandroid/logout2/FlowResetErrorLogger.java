/*
 * Logs, at verbose level with the throwable attached, a failure to clear saved flow state. The
 * controller's stream then swallows that error.
 */
package eu.ixnerex.brasterandroid.logout2;

import io.reactivex.functions.Consumer;

final class FlowResetErrorLogger<T> implements Consumer<Throwable> {
    public static final FlowResetErrorLogger INSTANCE = new FlowResetErrorLogger();

    FlowResetErrorLogger() {
    }

    @Override
    public final void accept(Throwable it) {
        timber.log.Timber.v(it, "Failed to reset flow controller state.");
    }
}
