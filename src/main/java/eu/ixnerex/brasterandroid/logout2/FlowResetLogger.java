/*
 * Action that debug-logs after the flow controller's saved state has been cleared during a
 * database lock.
 */
package eu.ixnerex.brasterandroid.logout2;

final class FlowResetLogger implements io.reactivex.functions.Action {
    public static final FlowResetLogger INSTANCE = new FlowResetLogger();

    FlowResetLogger() {
    }

    @Override
    public final void run() {
        timber.log.Timber.d("Flow controller reset.");
    }
}
