/*
 * Dagger factory that supplies an AppVersionApi. get() pulls the module, the Retrofit instance and
 * the error parser from their providers and hands them to provideService, which asks the module to
 * build the service with createForceUpdateService.
 */
package eu.ixnerex.brasterandroid.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import eu.ixnerex.brasterandroid.network.error.HttpErrorParser;
import eu.ixnerex.brasterandroid.model.version.AppVersionApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AppSupportServiceProvider implements Factory<AppVersionApi> {
    private final Provider<ServiceModule> module;

    private final Provider<Retrofit> retrofitProvider;

    private final Provider<HttpErrorParser> httpErrorParserProvider;

    public AppSupportServiceProvider(Provider<ServiceModule> module, Provider<Retrofit> retrofitProvider,
                                     Provider<HttpErrorParser> httpErrorParserProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        this.httpErrorParserProvider = httpErrorParserProvider;
    }

    @Override
    public AppVersionApi get() {
        // Each call resolves all three providers again, so the result is built from whatever
        // instances they return at that moment.
        return provideService(module.get(), retrofitProvider.get(), httpErrorParserProvider.get());
    }

    public static AppVersionApi provideService(ServiceModule instance, Retrofit retrofit,
                                               HttpErrorParser errorParser) {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so a null service never reaches an injection site.
        return Preconditions.checkNotNull(instance.createForceUpdateService(retrofit, errorParser), "Cannot return null from a non-@Nullable @Provides method");
    }
}
