/*
 * Dagger factory that builds the gateway from three providers. Each get call pulls a fresh value
 * from every provider and constructs a new gateway, so any reuse or scoping comes from the
 * providers, not from here. newInstance builds a gateway directly from dependencies that are
 * already resolved, and create wraps the providers into a factory.
 */
package eu.ixnerex.brasterandroid.devicetoken.repository;

import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.devicetoken.store.DeviceTokenRepository;
import eu.ixnerex.brasterandroid.lasttoken.LastTokenGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExaminationTokenGatewayFactory
  implements Factory<ExaminationTokenGateway>
{
  private final Provider<ExaminationIngredientsRepository> ingredientsRepositoryProvider;
  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;
  private final Provider<LastTokenGateway> lastDeviceTokenRepositoryProvider;
  
  public ExaminationTokenGatewayFactory(Provider<ExaminationIngredientsRepository> ingredientsRepositoryProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<LastTokenGateway> lastDeviceTokenRepositoryProvider)
  {
    this.ingredientsRepositoryProvider = ingredientsRepositoryProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.lastDeviceTokenRepositoryProvider = lastDeviceTokenRepositoryProvider;
  }
  
  public static ExaminationTokenGatewayFactory create(Provider<ExaminationIngredientsRepository> ingredientsRepositoryProvider, Provider<DeviceTokenRepository> deviceTokenRepositoryProvider, Provider<LastTokenGateway> lastDeviceTokenRepositoryProvider)
  {
    return new ExaminationTokenGatewayFactory(ingredientsRepositoryProvider, deviceTokenRepositoryProvider, lastDeviceTokenRepositoryProvider);
  }
  
  /**
   * Skips the providers entirely: the arguments go straight to the gateway constructor in the same
   * order.
   */
  public static ExaminationTokenGateway newInstance(ExaminationIngredientsRepository ingredientsRepository, DeviceTokenRepository deviceTokenRepository, LastTokenGateway lastDeviceTokenRepository)
  {
    return new ExaminationTokenGateway(ingredientsRepository, deviceTokenRepository, lastDeviceTokenRepository);
  }
  
  @Override
  public ExaminationTokenGateway get()
  {
    // Providers are resolved in constructor argument order: ingredients, device tokens, then last
    // token.
    return newInstance(ingredientsRepositoryProvider.get(), deviceTokenRepositoryProvider.get(), lastDeviceTokenRepositoryProvider.get());
  }
}
