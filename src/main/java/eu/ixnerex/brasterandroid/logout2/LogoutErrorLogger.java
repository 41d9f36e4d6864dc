/*
 * Logs, at verbose level with the throwable attached, a failure of token revocation before the
 * controller swallows that error.
 */
package eu.ixnerex.brasterandroid.logout2;

import io.reactivex.functions.Consumer;

final class LogoutErrorLogger<T> implements Consumer<Throwable> {
    public static final LogoutErrorLogger INSTANCE = new LogoutErrorLogger();

    LogoutErrorLogger() {
    }

    @Override
    public final void accept(Throwable it) {
        timber.log.Timber.v(it, "Failed to log out in authenticator.");
    }
}
