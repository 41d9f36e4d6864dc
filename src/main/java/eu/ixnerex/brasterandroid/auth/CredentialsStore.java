/*
 * Keeps the current authentication data in one field for the life of the instance; saving goes
 * through an Observable, while loading and clearing act on the field directly.
 */
package eu.ixnerex.brasterandroid.auth;

import eu.ixnerex.brasterandroid.r.rx.ObservableUtilsKt;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.concurrent.Callable;

/**
 * In-memory storage of the current authentication data.
 */
public final class CredentialsStore {

    private AuthenticationData authenticationData;

    public Observable<AuthenticationData> saveAuthenticationData(final AuthenticationData authenticationModel) {
        // Deferred, so the field is assigned only when a subscriber arrives; an Observable that is
        // never subscribed stores nothing.
        return Observable.defer(new Callable<ObservableSource<? extends AuthenticationData>>() {
            @Override
            public Observable<AuthenticationData> call() {
                timber.log.Timber.i("Storing user credentials.");
                authenticationData = authenticationModel;
                return Observable.just(authenticationModel);
            }
        });
    }

    public Observable<AuthenticationData> loadAuthenticationData() {
        // The field is read when this method is called, not at subscription, so a save made
        // afterwards is not seen by this Observable.
        return ObservableUtilsKt.observableOf(authenticationData);
    }

    public void clearAuthenticationData() {
        authenticationData = null;
    }
}
