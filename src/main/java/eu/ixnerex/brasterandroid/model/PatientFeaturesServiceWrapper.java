/*
 * Forwards the feature fetch to the wrapped FeaturesApi and attaches one error stage to the
 * resulting Observable. Any error goes to handleNetworkError with the shared parser, status 401
 * and a mapper, and the source it returns replaces the failed stream. A successful list passes
 * through unchanged.
 */
package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.brasterandroid.network.error.HttpErrorParser;
import io.reactivex.functions.Function;
import java.util.List;

/**
 * An implementation of the {@link FeaturesApi} for fetching patient features.
 *
 * @property service REST API service for fetching patient features
 * @property errorParser error parser
 */
public final class PatientFeaturesServiceWrapper implements FeaturesApi {
    private final FeaturesApi service;
    private final HttpErrorParser errorParser;

    @Override
    public io.reactivex.Observable<List<PatientFeature>> fetchFeatures() {
        io.reactivex.Observable<List<PatientFeature>> response = this.service.fetchFeatures();
        Function<Throwable, io.reactivex.ObservableSource<? extends List<PatientFeature>>> function = new Function<Throwable, io.reactivex.ObservableSource<? extends List<PatientFeature>>>() {
            @Override
            public final io.reactivex.ObservableSource<? extends List<PatientFeature>> apply(Throwable error) {
                // Status 401 is paired with a mapper that builds InvalidAccessTokenException, the
                // only status this wrapper maps.
                return NetworkErrorHandlerKt.handleNetworkError(error, errorParser, 401, PatientFeaturesErrorMapper.INSTANCE);
            }
        };
        response = response.onErrorResumeNext(function);

        return response;
    }

    public PatientFeaturesServiceWrapper(FeaturesApi service, HttpErrorParser errorParser) {
        super();
        this.service = service;
        this.errorParser = errorParser;
    }
}
