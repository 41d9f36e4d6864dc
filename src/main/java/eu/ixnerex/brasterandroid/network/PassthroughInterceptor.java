/*
 * Serves as a no-op link in the OkHttp chain, holding the first slot in every client the module
 * builds.
 */
package eu.ixnerex.brasterandroid.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Forwards every request unchanged.
 */
public final class PassthroughInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Whatever the later interceptors or the network throw propagates unchanged.
        return chain.proceed(chain.request());
    }
}
