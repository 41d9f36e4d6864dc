/*
 * Supplies the token-carrying OkHttpClient to a Dagger graph. get() resolves four providers:
 * logger, token appender, token refresher and pass-through interceptor. It forwards them to
 * NetworkModule.provideAccessTokenClient, which fixes the chain order and timeouts. The factory
 * keeps no client, so each get() builds a new one. Because the refresher sits ahead of the
 * appender in that chain, a request it re-sends gets the appender and logger again.
 */
package eu.ixnerex.brasterandroid.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import eu.ixnerex.brasterandroid.network.interceptor.RefreshTokenInterceptor;
import eu.ixnerex.brasterandroid.network.interceptor.TokenInterceptor;

public final class TokenOkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;
    private final Provider<HttpLoggingInterceptor> loggerProvider;

    private final Provider<TokenInterceptor> accessTokenAppenderProvider;

    /**
     * The provider for the refresher, which the module places second in the chain, right after
     * pass-through.
     */
    private final Provider<RefreshTokenInterceptor> accessTokenRefresherProvider;

    /**
     * Provides the PassthroughInterceptor, added first in the chain.
     */
    private final Provider<PassthroughInterceptor> hostOverridingInterceptorProvider;

    public TokenOkHttpClientFactory(NetworkModule module, Provider<HttpLoggingInterceptor> provider, Provider<TokenInterceptor> provider2, Provider<RefreshTokenInterceptor> provider3, Provider<PassthroughInterceptor> provider4) {
        this.module = module;
        this.loggerProvider = provider;
        this.accessTokenAppenderProvider = provider2;
        this.accessTokenRefresherProvider = provider3;
        this.hostOverridingInterceptorProvider = provider4;
    }

    public static TokenOkHttpClientFactory create(NetworkModule module, Provider<HttpLoggingInterceptor> provider, Provider<TokenInterceptor> provider2, Provider<RefreshTokenInterceptor> provider3, Provider<PassthroughInterceptor> provider4) {
        return new TokenOkHttpClientFactory(module, provider, provider2, provider3, provider4);
    }

    /**
     * The parameters must stay in the module's order: logger, appender, refresher, pass-through.
     * Three of them are distinct interceptor types, so a mix-up would not compile.
     */
    public static OkHttpClient provideAccessTokenClient(NetworkModule instance, HttpLoggingInterceptor provider, TokenInterceptor provider2, RefreshTokenInterceptor provider3,
                                                        PassthroughInterceptor provider4) {
        OkHttpClient result = instance.provideAccessTokenClient(provider, provider2, provider3, provider4);
        // A null client from the module fails here with a NullPointerException carrying the
        // message.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    @Override
    public OkHttpClient get() {
        // All four providers are queried afresh on each call, so new interceptor instances may be
        // supplied each time unless the graph scopes them.
        return provideAccessTokenClient(this.module, this.loggerProvider.get(), this.accessTokenAppenderProvider.get(), this.accessTokenRefresherProvider.get(), this.hostOverridingInterceptorProvider.get());
    }
}
