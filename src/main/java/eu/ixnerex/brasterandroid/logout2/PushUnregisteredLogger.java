/*
 * Action that debug-logs after push unregistration completes, including completions that were
 * converted from errors.
 */
package eu.ixnerex.brasterandroid.logout2;

final class PushUnregisteredLogger implements io.reactivex.functions.Action {
    public static final PushUnregisteredLogger INSTANCE = new PushUnregisteredLogger();

    PushUnregisteredLogger() {
    }

    @Override
    public final void run() {
        timber.log.Timber.d("Unregistered push.");
    }
}
