/*
 * Supplies an OkHttpClient aimed at a local server to a Dagger graph. get() resolves a logging
 * interceptor, the PassthroughInterceptor and a LocalServerInterceptor, then calls
 * NetworkModule.provideLocalServerClient. That method chains them in a fixed order and applies the
 * shared timeout. Every get() builds a separate client, because this factory keeps no instance.
 */
package eu.ixnerex.brasterandroid.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import eu.ixnerex.brasterandroid.network.localserver.LocalServerInterceptor;

public final class LocalServerClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;
    private final Provider<HttpLoggingInterceptor> loggerProvider;

    private final Provider<PassthroughInterceptor> hostOverridingInterceptorProvider;

    /**
     * The provider for the interceptor that the module places between pass-through and logging.
     */
    private final Provider<LocalServerInterceptor> localServerUrlInterceptorProvider;

    public LocalServerClientFactory(NetworkModule module, Provider<HttpLoggingInterceptor> provider, Provider<PassthroughInterceptor> provider2, Provider<LocalServerInterceptor> provider3) {
        this.module = module;
        this.loggerProvider = provider;
        this.hostOverridingInterceptorProvider = provider2;
        this.localServerUrlInterceptorProvider = provider3;
    }

    public static LocalServerClientFactory create(NetworkModule module, Provider<HttpLoggingInterceptor> provider, Provider<PassthroughInterceptor> provider2, Provider<LocalServerInterceptor> provider3) {
        return new LocalServerClientFactory(module, provider, provider2, provider3);
    }

    /**
     * Note that the parameter order here, logger, pass-through, then local server, differs from
     * the field declaration order. It must match the module signature. checkNotNull rejects a null
     * result.
     */
    public static OkHttpClient provideLocalServerClient(NetworkModule instance, HttpLoggingInterceptor provider, PassthroughInterceptor provider2, LocalServerInterceptor provider3) {
        OkHttpClient result = instance.provideLocalServerClient(provider, provider2, provider3);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    @Override
    public OkHttpClient get() {
        // Each provider is resolved on every call, and the values are passed straight to the
        // static method.
        return provideLocalServerClient(this.module, this.loggerProvider.get(), this.hostOverridingInterceptorProvider.get(), this.localServerUrlInterceptorProvider.get());
    }
}
