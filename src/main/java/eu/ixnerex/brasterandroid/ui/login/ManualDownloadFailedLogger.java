/*
 * Logs the throwable at verbose level when fetching the manual fails, before the error goes on to
 * the view.
 */
package eu.ixnerex.brasterandroid.ui.login;

final class ManualDownloadFailedLogger<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final ManualDownloadFailedLogger INSTANCE = new ManualDownloadFailedLogger();

    @Override
    public final void accept(Throwable th) {
        timber.log.Timber.v(th, "Could not download manual");
    }
}
