/*
 * Logs a debug line once the tokens have been invalidated, saved and mapped to true; the flag
 * itself is ignored.
 */
package eu.ixnerex.brasterandroid.credentials;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

final class TokenSyncLogger implements Consumer<Boolean> {
    public static final TokenSyncLogger instance = new TokenSyncLogger();

    TokenSyncLogger() {
    }

    @Override
    public final void accept(Boolean bool) {
        Timber.d("Synchronized device tokens", new Object[0]);
    }
}
