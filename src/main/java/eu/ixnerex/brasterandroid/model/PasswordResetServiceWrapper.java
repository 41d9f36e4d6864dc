/*
 * Decorates a PasswordResetApi so that a 400 response to resetPassword reaches subscribers as a
 * NoSuchUserException built from the parsed server message; other failures are passed on as they
 * are.
 */
package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.brasterandroid.network.error.HttpErrorParser;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class PasswordResetServiceWrapper implements PasswordResetApi {
    private final PasswordResetApi service;
    private final HttpErrorParser errorParser;

    @Override
    public Observable<ResetPasswordResponse> resetPassword(ResetPasswordRequest body) {
        Observable<ResetPasswordResponse> result = this.service.resetPassword(body).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ResetPasswordResponse>>() {
            @Override
            public final ObservableSource<? extends ResetPasswordResponse> apply(Throwable error) {
                // Status 400 here, unlike the 401 the other wrappers map; a 401 or a network
                // failure is not converted.
                return NetworkErrorHandlerKt.handleNetworkError(error, errorParser, 400, ResetPasswordErrorFunction.INSTANCE);
            }
        });
        return result;
    }

    public PasswordResetServiceWrapper(PasswordResetApi service, HttpErrorParser errorParser) {
        this.service = service;
        this.errorParser = errorParser;
    }
}
