/*
 * Revokes the stored access token on the server and then wipes local authentication data and the
 * stored password, whatever the outcome. revoke() loads the authentication data and calls the
 * revoke API only when a token exists. It clears local state once the stream ends or is disposed.
 */
package eu.ixnerex.brasterandroid.logout2;

import eu.ixnerex.brasterandroid.auth.AuthenticationData;
import eu.ixnerex.brasterandroid.auth.CredentialsStore;
import eu.ixnerex.brasterandroid.auth.PasswordStorage;
import eu.ixnerex.brasterandroid.model.TokenRevokeApi;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public class LogoutAuthenticator {
    private final CredentialsStore authenticationDataStorage;
    private final TokenRevokeApi revokeService;
    private final PasswordStorage passwordHashStorage;

    /**
     * Clears both stores. It is called from doFinally, so it runs after success, after an error,
     * or on disposal.
     */
    private final void clearLocalData() {
        this.authenticationDataStorage.clearAuthenticationData();
        this.passwordHashStorage.clearPassword();
    }

    public Observable<Boolean> revoke() {
        // The order of operators matters. flatMap produces the revocation result, and doFinally
        // wipes local data once that upstream terminates. defaultIfEmpty emits false when no
        // authentication data was loaded, and doOnSubscribe logs the request.
        Observable<Boolean> revokeResult = this.authenticationDataStorage.loadAuthenticationData()
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object o1) {
                        return revokeIfAuthenticated((AuthenticationData) o1);
                    }

                    public final Observable revokeIfAuthenticated(AuthenticationData authentication) {
                        Intrinsics.checkParameterIsNotNull(authentication, "authentication");
                        // A null token emits true without any network call. Otherwise any response
                        // body maps to true, and a failed request reaches the subscriber as an
                        // error, although local data is still cleared.
                        return (authentication.getAccessToken() == null) ?
                            Observable.just(true) :
                            revokeService.revokeToken(authentication.getAccessToken()).map(ResponseBodyMapper.INSTANCE);
                    }
                })
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        LogoutAuthenticator.this.clearLocalData();
                    }
                })
                .defaultIfEmpty(false)
                .doOnSubscribe(LogoutRequestLogger.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(revokeResult, "authenticationDataStorag…r.d(\"Logout requested\") }");
        return revokeResult;
    }

    public LogoutAuthenticator(final CredentialsStore authenticationDataStorage, final TokenRevokeApi revokeService, final PasswordStorage passwordHashStorage) {
        super();
        Intrinsics.checkParameterIsNotNull(authenticationDataStorage, "authenticationDataStorage");
        Intrinsics.checkParameterIsNotNull(revokeService, "revokeService");
        Intrinsics.checkParameterIsNotNull(passwordHashStorage, "passwordHashStorage");
        this.authenticationDataStorage = authenticationDataStorage;
        this.revokeService = revokeService;
        this.passwordHashStorage = passwordHashStorage;
    }
}
