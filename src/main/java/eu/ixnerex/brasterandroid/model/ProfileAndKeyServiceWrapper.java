/*
 * Decorates a PatientApi so that a 401 from either getAuthData or getUserProfile surfaces as an
 * InvalidAccessTokenException carrying the parsed server message, through the shared
 * handleNetworkError. Both methods wrap the inner call the same way and differ only in the
 * function object passed.
 */
package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.brasterandroid.network.error.HttpErrorParser;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class ProfileAndKeyServiceWrapper implements PatientApi {
    private final PatientApi service;
    private final HttpErrorParser errorParser;

    @Override
    public Observable<EncryptionKeyResponse> getAuthData() {
        // The replacement source still errors, so subscribers see a failure either way; only a 401
        // HttpException changes type, other errors pass unchanged.
        Observable<EncryptionKeyResponse> result = this.service.getAuthData().onErrorResumeNext(new Function<Throwable, ObservableSource<? extends EncryptionKeyResponse>>() {
            @Override
            public final ObservableSource<? extends EncryptionKeyResponse> apply(Throwable error) {
                return NetworkErrorHandlerKt.handleNetworkError(error, errorParser, 401, AuthDataErrorFunction.INSTANCE);
            }
        });
        return result;
    }

    @Override
    public Observable<UserProfile> getUserProfile() {
        Observable<UserProfile> result = this.service.getUserProfile().onErrorResumeNext(new Function<Throwable, ObservableSource<? extends UserProfile>>() {
            @Override
            public final ObservableSource<? extends UserProfile> apply(Throwable error) {
                // UserProfileErrorFunction builds the same exception type as
                // AuthDataErrorFunction.
                return NetworkErrorHandlerKt.handleNetworkError(error, errorParser, 401, UserProfileErrorFunction.INSTANCE);
            }
        });
        return result;
    }

    public ProfileAndKeyServiceWrapper(PatientApi service, HttpErrorParser errorParser) {
        this.service = service;
        this.errorParser = errorParser;
    }
}
