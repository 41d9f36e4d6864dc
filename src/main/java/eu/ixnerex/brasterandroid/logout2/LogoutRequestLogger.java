/*
 * Consumer that runs on subscription to the revoke stream, so "Logout requested" is logged when
 * the work starts, before any authentication data is loaded.
 */
package eu.ixnerex.brasterandroid.logout2;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class LogoutRequestLogger<T> implements Consumer<Disposable> {
    public static final LogoutRequestLogger INSTANCE = new LogoutRequestLogger();

    LogoutRequestLogger() {
    }

    @Override
    public final void accept(Disposable it) {
        timber.log.Timber.d("Logout requested");
    }
}
