/*
 * Forwards the local server lookup for a hashed email to the wrapped LocalServerApi and attaches
 * an error stage to the result. Any error is handed to handleNetworkError with the shared parser,
 * status 400 and a mapper, and the source it returns replaces the failed stream. Successful
 * responses pass through unchanged.
 */
package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.brasterandroid.network.error.HttpErrorParser;
import io.reactivex.functions.Function;

/**
 * Implements the {@link LocalServerApi} and maps errors of its REST call with a {@link HttpErrorParser}.
 *
 * @property service REST API service
 * @property errorParser error parser
 */
public final class AuthServiceWrapper implements LocalServerApi {
    private final LocalServerApi service;
    private final HttpErrorParser errorParser;

    @Override
    public io.reactivex.Observable<LocalUrl> getLocalServer(String hashEmail) {
        io.reactivex.Observable<LocalUrl> response = this.service.getLocalServer(hashEmail);
        Function<Throwable, io.reactivex.ObservableSource<? extends LocalUrl>> function = new Function<Throwable, io.reactivex.ObservableSource<? extends LocalUrl>>() {
            @Override
            public final io.reactivex.ObservableSource<? extends LocalUrl> apply(Throwable error) {
                // Status 400 is paired with a mapper that builds a NoSuchUserException from a
                // string.
                return NetworkErrorHandlerKt.handleNetworkError(error, errorParser, 400, LocalServerUrlErrorMapper.INSTANCE);
            }
        };
        response = response.onErrorResumeNext(function);

        return response;
    }

    public AuthServiceWrapper(LocalServerApi service, HttpErrorParser errorParser) {
        super();
        this.service = service;
        this.errorParser = errorParser;
    }
}
