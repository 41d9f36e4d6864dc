/*
 * Dagger factory for ExaminationApi. get() resolves the module, Retrofit and error parser
 * providers and passes them to provideService, which builds the service with the module's
 * createExaminationService.
 */
package eu.ixnerex.brasterandroid.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import eu.ixnerex.brasterandroid.network.error.HttpErrorParser;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AuthApiServiceProvider implements Factory<ExaminationApi> {
    private final Provider<ServiceModule> module;

    private final Provider<Retrofit> retrofitProvider;

    private final Provider<HttpErrorParser> httpErrorParserProvider;

    public AuthApiServiceProvider(Provider<ServiceModule> module, Provider<Retrofit> retrofitProvider, Provider<HttpErrorParser> httpErrorParserProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        this.httpErrorParserProvider = httpErrorParserProvider;
    }

    @Override
    public ExaminationApi get() {
        return provideService(module.get(), retrofitProvider.get(), httpErrorParserProvider.get());
    }

    public static ExaminationApi provideService(ServiceModule instance, Retrofit retrofit,
                                                HttpErrorParser errorParser) {
        // If the module returns null, this fails with a NullPointerException carrying the message
        // instead of injecting null.
        return Preconditions.checkNotNull(instance.createExaminationService(retrofit, errorParser), "Cannot return null from a non-@Nullable @Provides method");
    }
}
