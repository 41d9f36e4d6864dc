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
    /**
     * This is the wrapped service that fetches the feature list.
     */
    private final FeaturesApi service;
    private final HttpErrorParser errorParser;

    @Override
    public h.b.q<List<PatientFeature>> fetchFeatures() {
        // A 401 while fetching is mapped through PatientFeaturesErrorMapper into an
        // InvalidAccessTokenException.
        h.b.q<List<PatientFeature>> response = this.service.fetchFeatures();
        Function<Throwable, h.b.v<? extends List<PatientFeature>>> function = new Function<Throwable, h.b.v<? extends List<PatientFeature>>>() {
            @Override
            public final h.b.v<? extends List<PatientFeature>> apply(Throwable error) {
                return ServiceErrorHandler.handleError(error, errorParser, 401, PatientFeaturesErrorMapper.INSTANCE);
            }
        };
        // The mapping applies only to errors; the list is passed on unchanged.
        response = response.onErrorResumeNext(function);

        return response;
    }

    public PatientFeaturesServiceWrapper(FeaturesApi service, HttpErrorParser errorParser) {
        super();
        this.service = service;
        this.errorParser = errorParser;
    }
}
