/*
 * Retrofit description of the OAuth token endpoint: both calls post form-encoded fields to
 * oauth/token and emit the parsed AuthenticationResponse. The shorter default methods go through
 * AuthServiceDefaults, which fills in the grant type before calling the full-argument Retrofit
 * methods.
 */
package eu.ixnerex.brasterandroid.model;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuthService {
    @FormUrlEncoded
    @POST("oauth/token")
    Observable<AuthenticationResponse> authenticate(@Field("username") String username, @Field("password") String password, @Field("grant_type") String grant_type);

    @FormUrlEncoded
    @POST("oauth/token")
    Observable<AuthenticationResponse> refreshToken(@Field("refresh_token") String refreshToken, @Field("grant_type") String grant_type);

    /** Signs in with the password grant; the grant type is the default one. */
    default Observable<AuthenticationResponse> authenticate(String username, String password) {
        // Bit value 4 marks the third parameter, grant_type, as omitted, so the helper substitutes
        // "password"; the marker must be null or the helper throws.
        return AuthServiceDefaults.authenticate(this, username, password, null, 4, null);
    }

    /** Refreshes with the refresh_token grant; the grant type is the default one. */
    default Observable<AuthenticationResponse> refreshToken(String refreshToken) {
        // Bit value 2 marks the second parameter, grant_type, as omitted, so the helper supplies
        // "refresh_token".
        return AuthServiceDefaults.refreshToken(this, refreshToken, null, 2, null);
    }

    final class AuthServiceDefaults {
        /**
         * A non-null marker is rejected with UnsupportedOperationException; otherwise a grant_type
         * given by the caller is kept unless bit 4 of defaultMask is set.
         */
        public static Observable authenticate(AuthService authService, String username, String password, String grant_type, int defaultMask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: authenticate");
            } else {
                if ((defaultMask & 4) != 0) {
                    grant_type = "password";
                }
                return authService.authenticate(username, password, grant_type);
            }
        }

        public static Observable refreshToken(AuthService authService, String refreshToken, String grant_type, int defaultMask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: refreshToken");
            }
            if ((defaultMask & 2) != 0) {
                grant_type = "refresh_token";
            }

            return authService.refreshToken(refreshToken, grant_type);
        }
    }
}
