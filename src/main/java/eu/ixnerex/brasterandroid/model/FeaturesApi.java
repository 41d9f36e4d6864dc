/*
 * Retrofit endpoint that returns the list of PatientFeature entries; its leading slash makes the
 * path resolve from the host root rather than the base path.
 */
package eu.ixnerex.brasterandroid.model;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;

public abstract interface FeaturesApi {
    @GET("/mobileapi/featuresConfiguration")
    public abstract Observable<List<PatientFeature>> fetchFeatures();
}
