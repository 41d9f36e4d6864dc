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
    /**
     * This is the wrapped service that makes the actual lookup.
     */
    private final LocalServerApi service;
    private final HttpErrorParser errorParser;

    /**
     * A 400 error from the lookup is mapped through LocalServerUrlErrorMapper into a
     * NoSuchUserException.
     */
    @Override
    public h.b.q<LocalServerResponse> getLocalServer(String hashEmail) {
        h.b.q<LocalServerResponse> response = this.service.getLocalServer(hashEmail);
        Function<Throwable, h.b.v<? extends LocalServerResponse>> function = new Function<Throwable, h.b.v<? extends LocalServerResponse>>() {
            @Override
            public final h.b.v<? extends LocalServerResponse> apply(Throwable error) {
                return ServiceErrorHandler.handleError(error, errorParser, 400, LocalServerUrlErrorMapper.INSTANCE);
            }
        };
        // The mapping runs only on failure; successful responses are left untouched.
        response = response.onErrorResumeNext(function);

        return response;
    }

    public AuthServiceWrapper(LocalServerApi service, HttpErrorParser errorParser) {
        super();
        this.service = service;
        this.errorParser = errorParser;
    }
}
