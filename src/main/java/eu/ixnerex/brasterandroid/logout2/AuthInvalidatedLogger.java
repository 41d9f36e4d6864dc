/*
 * Action that debug-logs once authenticator revocation has completed; it is used as a completion
 * callback during logout.
 */
package eu.ixnerex.brasterandroid.logout2;

final class AuthInvalidatedLogger implements io.reactivex.functions.Action {
    public static final AuthInvalidatedLogger INSTANCE = new AuthInvalidatedLogger();

    AuthInvalidatedLogger() {
    }

    @Override
    public final void run() {
        timber.log.Timber.d("Invalidated authenticator.");
    }
}
