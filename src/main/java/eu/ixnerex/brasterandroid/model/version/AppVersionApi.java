/*
 * Retrofit endpoint that form-posts the app version as field "version" and emits the parsed
 * supported-version reply.
 */
package eu.ixnerex.brasterandroid.model.version;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AppVersionApi {
    @FormUrlEncoded
    @POST("mobileapi/supported-app-version/Android/")
    Observable<AppSupportedResponse> checkAppVersion(
        @Field("version") String version);
}
