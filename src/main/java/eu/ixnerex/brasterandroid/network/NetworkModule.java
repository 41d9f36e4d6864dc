/*
 * Builds the app's HTTP stack. Three OkHttpClient variants share one timeout and differ only in
 * which interceptors they chain. Three Retrofit methods apply identical setup to whatever client
 * and Environment they are given. A logging interceptor takes its level from the Environment. The
 * generated factories in this package call these methods, and the timeout is the module's only
 * state, so every result depends just on the arguments plus that value. Each call builds a new
 * object.
 */
package eu.ixnerex.brasterandroid.network;

import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import eu.ixnerex.brasterandroid.AppConfig;
import eu.ixnerex.brasterandroid.network.interceptor.BasicAuthInterceptor;
import eu.ixnerex.brasterandroid.network.interceptor.RefreshTokenInterceptor;
import eu.ixnerex.brasterandroid.network.interceptor.TokenInterceptor;
import eu.ixnerex.brasterandroid.network.environment.Environment;
import eu.ixnerex.brasterandroid.network.localserver.LocalServerInterceptor;

public final class NetworkModule {
    /**
     * Read once when the module is constructed. intValue() drops any fraction before widening to
     * long. The same number of seconds bounds connect, write and read for all three clients.
     */
    private final long timeoutSeconds = AppConfig.serverSettings.maxAge.intValue();

    /**
     * OkHttp runs application interceptors in the order they are added. The request passes through
     * pass-through, then basic auth, then the logger, so the log shows any headers the
     * authenticator added. Responses travel back in reverse, reaching the logger first.
     */
    public final OkHttpClient provideAuthenticatorClient(HttpLoggingInterceptor logger, BasicAuthInterceptor authenticator, PassthroughInterceptor hostOverridingInterceptor) {
        return (new OkHttpClient.Builder()).connectTimeout(this.timeoutSeconds, TimeUnit.SECONDS).writeTimeout(this.timeoutSeconds, TimeUnit.SECONDS).readTimeout(this.timeoutSeconds, TimeUnit.SECONDS)
                .addInterceptor(hostOverridingInterceptor)
                .addInterceptor(authenticator)
                .addInterceptor(logger)
                .build();
    }

    /**
     * Bodies are converted with the given Gson, and call results may be RxJava 2 types. create()
     * sets no scheduler, so a call runs on the thread that subscribes. Retrofit rejects a base URL
     * whose path does not end in a slash, and build() fails if none is set.
     */
    public final Retrofit provideRetrofit(OkHttpClient okClient, Environment endpointDefinition, Gson gson) {
        timber.log.Timber.d("Creating retrofit");
        Retrofit retrofit = (new Retrofit.Builder()).client(okClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(endpointDefinition.getBaseUrl()).build();
        return retrofit;
    }

    /**
     * The body is identical to provideRetrofit; only the client and environment that callers pass
     * make the result differ.
     */
    public final Retrofit provideAlternateRetrofit(OkHttpClient okClient, Environment endpointDefinition, Gson gson) {
        timber.log.Timber.d("Creating retrofit");
        Retrofit retrofit = (new Retrofit.Builder()).client(okClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(endpointDefinition.getBaseUrl()).build();
        return retrofit;
    }

    /**
     * Same configuration again; it differs only in the client bound to it.
     */
    public final Retrofit provideDefaultRetrofit(OkHttpClient okClient, Environment endpointDefinition, Gson gson) {
        timber.log.Timber.d("Creating retrofit");
        Retrofit retrofit = (new Retrofit.Builder()).client(okClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                    .baseUrl(endpointDefinition.getBaseUrl()).build();
        return retrofit;
    }

    /**
     * Chain order is pass-through, refresher, token appender, logger. The refresher therefore sees
     * each response after the appender and logger have. Any request it sends on through
     * chain.proceed passes through the appender and logger again.
     */
    public final OkHttpClient provideAccessTokenClient(HttpLoggingInterceptor logger, TokenInterceptor accessTokenAppender, RefreshTokenInterceptor accessTokenRefresher, PassthroughInterceptor hostOverridingInterceptor) {
        return (new OkHttpClient.Builder()).connectTimeout(this.timeoutSeconds, TimeUnit.SECONDS).writeTimeout(this.timeoutSeconds, TimeUnit.SECONDS).readTimeout(this.timeoutSeconds, TimeUnit.SECONDS)
                .addInterceptor(hostOverridingInterceptor)
                .addInterceptor(accessTokenRefresher)
                .addInterceptor(accessTokenAppender)
                .addInterceptor(logger)
                .build();
    }

    /**
     * Uses the same timeouts. The local server interceptor runs after pass-through and before
     * logging, so the log records the request as that interceptor left it.
     */
    public final OkHttpClient provideLocalServerClient(HttpLoggingInterceptor logger, PassthroughInterceptor hostOverridingInterceptor, LocalServerInterceptor localServerlUrlInterceptor) {
        return (new OkHttpClient.Builder()).connectTimeout(this.timeoutSeconds, TimeUnit.SECONDS).writeTimeout(this.timeoutSeconds, TimeUnit.SECONDS).readTimeout(this.timeoutSeconds, TimeUnit.SECONDS)
                .addInterceptor(hostOverridingInterceptor)
                .addInterceptor(localServerlUrlInterceptor)
                .addInterceptor(logger)
                .build();
    }

    /**
     * The level comes entirely from the environment; the interceptor is otherwise left at OkHttp's
     * defaults.
     */
    public final HttpLoggingInterceptor provideLoggingInterceptor(Environment endpointDefinition) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.level(endpointDefinition.getLogLevel());
        return interceptor;
    }
}
