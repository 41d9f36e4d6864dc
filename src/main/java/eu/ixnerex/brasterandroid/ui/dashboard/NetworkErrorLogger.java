/*
 * Error consumer that logs a Throwable at verbose level through Timber when network-state polling
 * fails.
 */
package eu.ixnerex.brasterandroid.ui.dashboard;

final class NetworkErrorLogger<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final NetworkErrorLogger INSTANCE = new NetworkErrorLogger();

    @Override
    public final void accept(Throwable th) {
        timber.log.Timber.v(th, "Checking network error");
    }
}
