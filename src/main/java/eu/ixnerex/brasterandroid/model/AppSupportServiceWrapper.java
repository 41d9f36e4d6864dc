/*
 * Wraps another AppVersionApi so that a failed version check comes back as the app's own error.
 * The call is forwarded to the wrapped service, and any error it emits goes to handleNetworkError
 * together with the parser, status code 400 and a mapper that builds ServiceException. The source
 * that handleNetworkError returns then replaces the failed stream.
 */
package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.brasterandroid.network.error.HttpErrorParser;
import eu.ixnerex.brasterandroid.model.version.AppVersionApi;
import eu.ixnerex.brasterandroid.model.version.AppSupportedResponse;
import io.reactivex.functions.Function;

/**
 * REST service for checking supported app versions.
 *
 * @property service REST API service
 * @property errorParser error parser
 */
public final class AppSupportServiceWrapper implements AppVersionApi {
    private final AppVersionApi service;
    private final HttpErrorParser errorParser;

    @Override
    public io.reactivex.Observable<AppSupportedResponse> checkAppVersion(String version) {
        io.reactivex.Observable<AppSupportedResponse> response = this.service.checkAppVersion(version);
        Function<Throwable, io.reactivex.ObservableSource<? extends AppSupportedResponse>> function = new Function<Throwable, io.reactivex.ObservableSource<? extends AppSupportedResponse>>() {
            @Override
            public final io.reactivex.ObservableSource<? extends AppSupportedResponse> apply(Throwable error) {
                return NetworkErrorHandlerKt.handleNetworkError(error, errorParser, 400, AppVersionErrorMapper.INSTANCE);
            }
        };
        // onErrorResumeNext passes successful responses through untouched and switches to the
        // handler's source only when the upstream signals an error.
        response = response.onErrorResumeNext(function);

        return response;
    }

    public AppSupportServiceWrapper(AppVersionApi service, HttpErrorParser errorParser) {
        super();
        this.service = service;
        this.errorParser = errorParser;
    }
}
