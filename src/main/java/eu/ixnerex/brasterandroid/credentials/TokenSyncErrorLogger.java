/*
 * Logs a failed token fetch or store with its throwable; the error is not consumed and still
 * reaches subscribers.
 */
package eu.ixnerex.brasterandroid.credentials;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

final class TokenSyncErrorLogger implements Consumer<Throwable> {
    public static final TokenSyncErrorLogger instance = new TokenSyncErrorLogger();

    TokenSyncErrorLogger() {
    }

    @Override
    public final void accept(Throwable th) {
        Timber.d(th, "Failed to get tokens", new Object[0]);
    }
}
