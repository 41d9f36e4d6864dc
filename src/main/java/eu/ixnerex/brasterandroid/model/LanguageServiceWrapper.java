/*
 * Wraps a LanguagesApi so that getLanguages forwards to the wrapped service. On failure it hands
 * the error, the HttpErrorParser, status 401 and LanguageErrorFactory to handleNetworkError. There
 * is a single error stage, so no other status gets its own mapper here.
 */
package eu.ixnerex.brasterandroid.model;

import java.util.List;

import eu.ixnerex.brasterandroid.network.error.HttpErrorParser;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class LanguageServiceWrapper implements LanguagesApi {
    private final LanguagesApi service;
    private final HttpErrorParser errorParser;

    public LanguageServiceWrapper(
        LanguagesApi service,
        HttpErrorParser errorParser
    ) {
        this.service = service;
        this.errorParser = errorParser;
    }

    @Override
    public Observable<List<String>> getLanguages() {
        // onErrorResumeNext swaps the failing stream for the source that the handler returns.
        Observable<List<String>> result = service.getLanguages().onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<String>>>() {
            @Override
            public final ObservableSource<? extends List<String>> apply(Throwable error) {
                return NetworkErrorHandlerKt.handleNetworkError(error, LanguageServiceWrapper.this.errorParser, 401, LanguageErrorFactory.INSTANCE);
            }
        });

        return result;
    }
}
