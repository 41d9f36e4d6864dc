/*
 * Supplies the HTTP logging interceptor to a Dagger graph. get() resolves the current Environment
 * and asks NetworkModule.provideLoggingInterceptor for an interceptor at that environment's log
 * level. A new interceptor is built on each call, so a later change in the bound Environment is
 * reflected in the next one.
 */
package eu.ixnerex.brasterandroid.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

import eu.ixnerex.brasterandroid.network.environment.Environment;

public final class LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
    private final NetworkModule module;
    private final Provider<Environment> endpointDefinitionProvider;

    public LoggingInterceptorFactory(NetworkModule module, Provider<Environment> provider) {
        this.module = module;
        this.endpointDefinitionProvider = provider;
    }

    public static LoggingInterceptorFactory create(NetworkModule module, Provider<Environment> provider) {
        return new LoggingInterceptorFactory(module, provider);
    }

    @Override
    public HttpLoggingInterceptor get() {
        return provideLoggingInterceptor(this.module, this.endpointDefinitionProvider.get());
    }

    /**
     * The module always returns a non-null object, but the check still guards against a null with
     * a NullPointerException.
     */
    public static HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule instance, Environment provider) {
        HttpLoggingInterceptor result = instance.provideLoggingInterceptor(provider);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
