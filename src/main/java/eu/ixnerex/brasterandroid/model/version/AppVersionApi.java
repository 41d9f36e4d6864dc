package eu.ixnerex.brasterandroid.model.version;

import h.b.q;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AppVersionApi {
    /**
     * Sends the version as a form field. The reply carries is_version_supported.
     */
    @FormUrlEncoded
    @POST("mobileapi/supported-app-version/Android/")
    q<AppSupportedResponse> checkAppVersion(
        @Field("version") String version);
}
