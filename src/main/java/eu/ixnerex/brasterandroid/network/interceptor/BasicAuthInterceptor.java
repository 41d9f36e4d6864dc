/*
 * OkHttp interceptor that sets an HTTP Basic Authorization header, built from the API client id
 * and secret in Settings, on every request.
 */
package eu.ixnerex.brasterandroid.network.interceptor;

import eu.ixnerex.brasterandroid.Settings;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class BasicAuthInterceptor implements Interceptor {

    private final String authorizationHeader;

    public BasicAuthInterceptor() {
        // Computed once per instance, so an existing interceptor keeps the header it was built
        // with.
        authorizationHeader = Credentials.basic(Settings.api.client_id, Settings.api.client_secret);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request()
                .newBuilder()
                .header("Authorization", authorizationHeader)
                .build());
    }
}
