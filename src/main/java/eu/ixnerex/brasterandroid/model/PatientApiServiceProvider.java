/*
 * Dagger factory for LanguagesApi. get() resolves the module, Retrofit and error parser providers
 * and passes them to provideService, which builds the service with the module's
 * createDocumentLanguageService.
 */
package eu.ixnerex.brasterandroid.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import eu.ixnerex.brasterandroid.network.error.HttpErrorParser;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class PatientApiServiceProvider implements Factory<LanguagesApi> {
    private final Provider<ServiceModule> module;

    private final Provider<Retrofit> retrofitProvider;

    private final Provider<HttpErrorParser> httpErrorParserProvider;

    public PatientApiServiceProvider(Provider<ServiceModule> module, Provider<Retrofit> retrofitProvider, Provider<HttpErrorParser> httpErrorParserProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        this.httpErrorParserProvider = httpErrorParserProvider;
    }

    @Override
    public LanguagesApi get() {
        return provideService(module.get(), retrofitProvider.get(), httpErrorParserProvider.get());
    }

    public static LanguagesApi provideService(ServiceModule instance, Retrofit retrofit,
                                              HttpErrorParser errorParser) {
        // If the module returns null, this fails with a NullPointerException carrying the message
        // instead of injecting null.
        return Preconditions.checkNotNull(instance.createDocumentLanguageService(retrofit, errorParser), "Cannot return null from a non-@Nullable @Provides method");
    }
}
