package eu.ixnerex.brasterandroid.network.interceptor;

import android.content.Context;

import eu.ixnerex.brasterandroid.agreement.LoginManager;
import eu.ixnerex.brasterandroid.network.ResponseCodesKt;
import eu.ixnerex.brasterandroid.session.LogoutService;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Retries a request once after a 401 by restoring the session; if the refresh fails, it starts
 * logout and aborts the call.
 */
public final class RefreshTokenInterceptor implements Interceptor {

    private final LoginManager userAuthenticator;
    private final Context context;

    public RefreshTokenInterceptor(LoginManager userAuthenticator, Context context) {
        this.userAuthenticator = userAuthenticator;
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());

        if (ResponseCodesKt.hasStatusCode(response, 401)) {
            try {
                // Blocks the network thread until the session restore emits.
                refreshAccessToken();
            } catch (Exception e) {
                timber.log.Timber.e(e, "Failed to refresh access token.");
                // Logout starts before the throw so the session is cleared even though the caller
                // only sees the exception.
                context.startService(LogoutService.Companion.newIntent(context));
                throw new TokenRefreshException();
            }
            timber.log.Timber.i("Access token refreshed, retrying request.");
            // The retry is not checked again, so a second 401 is returned to the caller as it
            // is, and its network errors reach the caller as they are. OkHttp 4 makes a new
            // request only after the previous response is closed.
            response.close();
            response = retryRequest(chain);
        }

        return response;
    }

    private void refreshAccessToken() {
        timber.log.Timber.w("Token is invalid so RefreshToken is going to be performed.");
        userAuthenticator.restoreSession().blockingSingle();
    }

    private Response retryRequest(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().build());
    }

}
