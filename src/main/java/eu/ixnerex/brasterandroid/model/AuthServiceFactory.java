/*
 * Dagger factory that yields the AuthService from ServiceModule. get() pulls a Retrofit instance
 * and an HttpErrorParser from their providers on each call and hands them to the static
 * provideAuthService, which refuses a null result. create() only stores the module and both
 * providers.
 */
package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.brasterandroid.network.error.HttpErrorParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AuthServiceFactory implements Factory<AuthService> {
    private final ServiceModule module;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<HttpErrorParser> errorParserProvider;

    @Override
    public AuthService get() {
        return provideAuthService(this.module, retrofitProvider.get(), errorParserProvider.get());
    }

    public static AuthService provideAuthService(ServiceModule instance, Retrofit retrofit, HttpErrorParser errorParser) {
        // A null return from createAuthenticationService fails here with the given message instead
        // of being injected.
        return Preconditions.checkNotNull(instance.createAuthenticationService(retrofit, errorParser), "Cannot return null from a non-@Nullable @Provides method");
    }

    public AuthServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider, Provider<HttpErrorParser> errorParserProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        this.errorParserProvider = errorParserProvider;
    }

    public static AuthServiceFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider, Provider<HttpErrorParser> errorParserProvider) {
        return new AuthServiceFactory(module, retrofitProvider, errorParserProvider);
    }
}
