/*
 * Action that debug-logs after the session and its cache have been reset during a database lock.
 */
package eu.ixnerex.brasterandroid.logout2;

final class InvalidateLogger implements io.reactivex.functions.Action {
    public static final InvalidateLogger INSTANCE = new InvalidateLogger();

    InvalidateLogger() {
    }

    @Override
    public final void run() {
        timber.log.Timber.d("Repositories invalidated.");
    }
}
