package eu.ixnerex.brasterandroid.network.localserver;

import eu.ixnerex.brasterandroid.session2.localserver.LocalServerUrlStore;

import kotlin.text.StringsKt;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class LocalServerInterceptor implements Interceptor {

    /**
     * Must be set, normally by LocalServerInterceptor_MembersInjector, before the first request.
     */
    public LocalServerUrlStore localServerUrlStorage;

    @Override
    public Response intercept(Chain chain) throws IOException {

        String hostUrl = getLocalServerHost();
        Response response;

        if (hostUrl != null) {
            // The scheme, port, path and query of the original request stay; only the host is
            // swapped.
            HttpUrl url = chain.request()
                    .url()
                    .newBuilder()
                    .host(hostUrl)
                    .build();

            response = chain.proceed(chain.request()
                    .newBuilder()
                    .url(url)
                    .build());

        } else {
            response = chain.proceed(chain.request());
        }
        return response;
    }

    private String getLocalServerHost() {
        String url = localServerUrlStorage.getUrl();
        return url !=null ? StringsKt.replace(url, "https://", "", false) : null;
    }
}
