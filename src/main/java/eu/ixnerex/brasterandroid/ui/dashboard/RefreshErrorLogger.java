/*
 * Error consumer that logs a Throwable at verbose level through Timber when the dashboard sync
 * stage fails.
 */
package eu.ixnerex.brasterandroid.ui.dashboard;

final class RefreshErrorLogger<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final RefreshErrorLogger INSTANCE = new RefreshErrorLogger();

    @Override
    public final void accept(Throwable th) {
        timber.log.Timber.v(th, "Unable to refresh dashboard");
    }
}
