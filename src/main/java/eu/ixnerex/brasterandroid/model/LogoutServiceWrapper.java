/*
 * Decorates a TokenRevokeApi so that a 401 from revokeToken reaches subscribers as an
 * InvalidAccessTokenException carrying the server's message; every other error passes through
 * unchanged.
 */
package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.brasterandroid.network.error.HttpErrorParser;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

public final class LogoutServiceWrapper implements TokenRevokeApi {
    private final TokenRevokeApi service;
    private final HttpErrorParser errorParser;

    @Override
    public Observable<ResponseBody> revokeToken(String token) {
        // onErrorResumeNext swaps in the Observable from handleNetworkError, which only errors, so
        // the stream still fails, just with a possibly different Throwable.
        Observable<ResponseBody> result = this.service.revokeToken(token).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ResponseBody>>() {
            @Override
            public final ObservableSource<? extends ResponseBody> apply(Throwable error) {
                return NetworkErrorHandlerKt.handleNetworkError(error, errorParser, 401, LogoutErrorFunction.INSTANCE);
            }
        });
        return result;
    }

    public LogoutServiceWrapper(TokenRevokeApi service, HttpErrorParser errorParser) {
        this.service = service;
        this.errorParser = errorParser;
    }
}
