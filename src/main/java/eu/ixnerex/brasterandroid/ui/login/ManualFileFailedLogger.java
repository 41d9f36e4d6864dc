/*
 * Records at verbose level why finding a stored manual file failed, before the presenter falls
 * back to downloading.
 */
package eu.ixnerex.brasterandroid.ui.login;

final class ManualFileFailedLogger<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final ManualFileFailedLogger INSTANCE = new ManualFileFailedLogger();

    @Override
    public final void accept(Throwable th) {
        timber.log.Timber.v(th, "Wrong manual file");
    }
}
