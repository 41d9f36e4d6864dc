/*
 * Supplies an OkHttpClient for basic-auth requests to a Dagger graph. get() resolves the logging,
 * BasicAuthInterceptor and pass-through interceptor providers and passes them to
 * NetworkModule.provideAuthenticatorClient. That method, not this factory, decides the order of
 * the interceptors in the chain. No client is cached, so each get() builds a new one with its own
 * connection settings.
 */
package eu.ixnerex.brasterandroid.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import eu.ixnerex.brasterandroid.network.interceptor.BasicAuthInterceptor;

public final class AuthenticatorClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;
    private final Provider<HttpLoggingInterceptor> loggerProvider;

    private final Provider<BasicAuthInterceptor> authenticatorProvider;

    /**
     * Provides the PassthroughInterceptor, which the module adds first, ahead of authentication
     * and logging.
     */
    private final Provider<PassthroughInterceptor> hostOverridingInterceptorProvider;

    public AuthenticatorClientFactory(NetworkModule module, Provider<HttpLoggingInterceptor> provider, Provider<BasicAuthInterceptor> provider2, Provider<PassthroughInterceptor> provider3) {
        this.module = module;
        this.loggerProvider = provider;
        this.authenticatorProvider = provider2;
        this.hostOverridingInterceptorProvider = provider3;
    }

    public static AuthenticatorClientFactory create(NetworkModule module, Provider<HttpLoggingInterceptor> provider, Provider<BasicAuthInterceptor> provider2, Provider<PassthroughInterceptor> provider3) {
        return new AuthenticatorClientFactory(module, provider, provider2, provider3);
    }

    /**
     * A null from the module stops here with a NullPointerException instead of handing callers a
     * null client.
     */
    public static OkHttpClient provideAuthenticatorClient(NetworkModule instance, HttpLoggingInterceptor provider, BasicAuthInterceptor provider2, PassthroughInterceptor provider3) {
        OkHttpClient result = instance.provideAuthenticatorClient(provider, provider2, provider3);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    @Override
    public OkHttpClient get() {
        // The argument order follows the module method: logger, then authenticator, then
        // pass-through interceptor.
        return provideAuthenticatorClient(this.module, this.loggerProvider.get(), this.authenticatorProvider.get(), this.hostOverridingInterceptorProvider.get());
    }
}
