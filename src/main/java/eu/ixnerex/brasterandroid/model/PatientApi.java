/*
 * Retrofit interface declaring two GET calls, one for auth data and one for the user profile, each
 * returned as an Observable.
 */
package eu.ixnerex.brasterandroid.model;

import retrofit2.http.GET;

/**
 * Interface for patient related API.
 */
public interface PatientApi {

    @GET("mobileapi/authdata")
    io.reactivex.Observable<EncryptionKeyResponse> getAuthData();

    @GET("mobileapi/users/profile")
    io.reactivex.Observable<UserProfile> getUserProfile();
}
