/*
 * Supplies MobileApi for dependency injection. get fetches a Retrofit instance and an
 * HttpErrorParser from their providers and hands them through the static provideDeviceService to
 * ServiceModule.createDeviceService. create is a static shorthand for the constructor. A null
 * result from the module makes Preconditions.checkNotNull throw a NullPointerException with the
 * message shown.
 */
package eu.ixnerex.brasterandroid.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import eu.ixnerex.brasterandroid.network.error.HttpErrorParser;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class DeviceServiceFactory implements Factory<MobileApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<HttpErrorParser> errorParserProvider;

  public DeviceServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider,
      Provider<HttpErrorParser> errorParserProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.errorParserProvider = errorParserProvider;
  }

  @Override
  public MobileApi get() {
    // Both providers are consulted on every get, so each call builds a new proxy and wrapper.
    return provideDeviceService(module, retrofitProvider.get(), errorParserProvider.get());
  }

  public static DeviceServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider, Provider<HttpErrorParser> errorParserProvider) {
    return new DeviceServiceFactory(module, retrofitProvider, errorParserProvider);
  }

  public static MobileApi provideDeviceService(ServiceModule instance, Retrofit retrofit,
      HttpErrorParser errorParser) {
    return Preconditions.checkNotNull(instance.createDeviceService(retrofit, errorParser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
