package eu.ixnerex.brasterandroid.model;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface for handling password reset operations.
 */
public interface PasswordResetApi {
   /**
    * The request is serialized as a JSON body with a single "email" field.
    */
   @POST("userapi/resetPassword")
   Observable<ResetPasswordResponse> resetPassword(@Body ResetPasswordRequest request);
}
