/*
 * Supplies a CameraConfigurationService for dependency injection. get fetches a Retrofit instance
 * and an HttpErrorParser from their providers and passes them through the static
 * provideCameraService to ServiceModule.createCameraService. A null result from the module makes
 * Preconditions.checkNotNull throw a NullPointerException with the message shown.
 */
package eu.ixnerex.brasterandroid.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import eu.ixnerex.brasterandroid.network.error.HttpErrorParser;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class CameraServiceFactory implements Factory<CameraConfigurationService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<HttpErrorParser> errorParserProvider;

  public CameraServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider,
      Provider<HttpErrorParser> errorParserProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.errorParserProvider = errorParserProvider;
  }

  @Override
  public CameraConfigurationService get() {
    // Both providers are queried on every call, and the module builds a new proxy and wrapper each
    // time.
    return provideCameraService(module, retrofitProvider.get(), errorParserProvider.get());
  }

  public static CameraConfigurationService provideCameraService(ServiceModule instance,
      Retrofit retrofit, HttpErrorParser errorParser) {
    return Preconditions.checkNotNull(instance.createCameraService(retrofit, errorParser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
