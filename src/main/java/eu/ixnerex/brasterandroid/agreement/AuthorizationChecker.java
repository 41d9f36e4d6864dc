/*
 * Reports whether stored authentication data can be loaded: each emitted value becomes true, while
 * an empty stream or an error becomes false.
 */
package eu.ixnerex.brasterandroid.agreement;

import eu.ixnerex.brasterandroid.auth.CredentialsStore;

import io.reactivex.Observable;

public class AuthorizationChecker {

    public CredentialsStore tokenStorage;

    public Observable<Boolean> isAuthorized() {
        Observable result = this.tokenStorage.loadAuthenticationData()
                .map(AuthorizedPredicate.INSTANCE)
                .defaultIfEmpty(false)
                .onErrorReturn(ErrorFalseMapper.INSTANCE);
        return result;
    }
}
