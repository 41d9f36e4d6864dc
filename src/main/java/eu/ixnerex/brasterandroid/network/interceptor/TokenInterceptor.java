/*
 * OkHttp interceptor that sends each request to the stored server host with a Bearer access token
 * when stored authentication data exists. Both values are read from the injected CredentialsStore
 * through blocking RxJava calls on the calling thread. Without stored data the request passes
 * through unchanged.
 */
package eu.ixnerex.brasterandroid.network.interceptor;

import eu.ixnerex.brasterandroid.auth.AuthenticationData;
import eu.ixnerex.brasterandroid.auth.CredentialsStore;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import kotlin.text.StringsKt;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class TokenInterceptor implements Interceptor {

    /**
     * Set by TokenInterceptor_MembersInjector after construction; intercept throws
     * NullPointerException while it is still null.
     */
    public CredentialsStore tokenStorage;

    private final String bearerPrefix = "Bearer ";

    @Override
    public Response intercept(Chain chain) throws IOException {

        // Storage is read twice per request, and the host lookup runs even when no token is found.
        String headerValue = buildAuthorizationHeader();
        String hostUrl = getHostUrl();
        Response response;

        if (!StringsKt.isBlank(headerValue)) {
            // Only the host changes; the scheme, port, path and query of the original URL stay as
            // they were.
            HttpUrl url = chain.request()
                    .url()
                    .newBuilder()
                    .host(hostUrl)
                    .build();

            response = chain.proceed(chain.request()
                    .newBuilder()
                    .header("Authorization", headerValue)
                    .url(url)
                    .build());

        } else {
            response = chain.proceed(chain.request());
        }
        return response;
    }

    private String getHostUrl() {
        // An empty stream becomes "", so blockingSingle returns a value instead of throwing
        // NoSuchElementException.
        return (String) tokenStorage.loadAuthenticationData()
                .map(HostMapper.INSTANCE)
                .switchIfEmpty(Observable.just(""))
                .blockingSingle();
    }

    private String buildAuthorizationHeader() {
        return (String) tokenStorage.loadAuthenticationData()
                .map(new Function() {
                    @Override
                    public Object apply(Object value) {
                        return prependBearerPrefix((AuthenticationData) value);
                    }

                    public final String prependBearerPrefix(AuthenticationData it) {
                        return bearerPrefix + it.getAccessToken();
                    }
                })
                .switchIfEmpty(Observable.just(""))
                .blockingSingle();
    }

}
