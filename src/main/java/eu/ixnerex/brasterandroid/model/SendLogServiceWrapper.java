package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.brasterandroid.network.error.HttpErrorParser;
import io.reactivex.functions.Function;
import kotlin.Unit;

/**
 * Sends log service wrapper.
 *
 * Implements the {@link LogService} and maps errors of its REST call with a {@link HttpErrorParser}.
 *
 * @property service REST API service
 * @property errorParser error parser
 */
public final class SendLogServiceWrapper implements LogService {
    /**
     * This is the wrapped log service that performs the upload.
     */
    private final LogService service;
    private final HttpErrorParser errorParser;

    @Override
    public io.reactivex.Observable<Unit> sendLog(SendLogRequest sendLogRequest) {
        // A 401 from sending the log is mapped with SendLogErrorMapper into an
        // InvalidAccessTokenException.
        io.reactivex.Observable<Unit> response = this.service.sendLog(sendLogRequest);
        Function<Throwable, io.reactivex.ObservableSource<? extends Unit>> function = new Function<Throwable, io.reactivex.ObservableSource<? extends Unit>>() {
            @Override
            public final io.reactivex.ObservableSource<? extends Unit> apply(Throwable error) {
                return NetworkErrorHandlerKt.handleNetworkError(error, errorParser, 401, SendLogErrorMapper.INSTANCE);
            }
        };
        // The handler runs only on error; a successful Unit result passes through.
        response = response.onErrorResumeNext(function);

        return response;
    }

    public SendLogServiceWrapper(LogService service, HttpErrorParser errorParser) {
        super();
        this.service = service;
        this.errorParser = errorParser;
    }
}
