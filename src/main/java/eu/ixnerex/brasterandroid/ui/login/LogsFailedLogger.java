/*
 * Logs a failed log upload at verbose level together with its throwable; kept as one stateless
 * INSTANCE.
 */
package eu.ixnerex.brasterandroid.ui.login;

final class LogsFailedLogger<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final LogsFailedLogger INSTANCE = new LogsFailedLogger();

    @Override
    public final void accept(Throwable th) {
        timber.log.Timber.v(th, "Could not send logs");
    }
}
