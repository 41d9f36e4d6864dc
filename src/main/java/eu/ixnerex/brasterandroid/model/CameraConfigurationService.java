/*
 * Retrofit GET of mobileapi/camera-configuration, emitting the whole configuration as one list of
 * key/value items.
 */
package eu.ixnerex.brasterandroid.model;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;

public interface CameraConfigurationService {
    @GET("mobileapi/camera-configuration")
    Observable<List<CameraConfigurationItem>> getCameraConfiguration();
}
