/*
 * Dagger factory producing a DeviceTokenRepositoryImpl over the reactive entity store. Each get
 * call builds a new repository around whatever store the provider returns, and newInstance builds
 * one directly.
 */
package eu.ixnerex.brasterandroid.devicetoken.store;

import dagger.internal.Factory;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

import javax.inject.Provider;

public final class DeviceTokenRepositoryFactory
  implements Factory<DeviceTokenRepositoryImpl>
{
  private final Provider<ReactiveEntityStore<Persistable>> dataStoreProvider;
  
  public DeviceTokenRepositoryFactory(Provider<ReactiveEntityStore<Persistable>> dataStoreProvider)
  {
    this.dataStoreProvider = dataStoreProvider;
  }
  
  /**
   * Only wraps the provider; the store is not fetched until get is called.
   */
  public static DeviceTokenRepositoryFactory create(Provider<ReactiveEntityStore<Persistable>> dataStoreProvider)
  {
    return new DeviceTokenRepositoryFactory(dataStoreProvider);
  }
  
  public static DeviceTokenRepositoryImpl newInstance(ReactiveEntityStore<Persistable> dataStore)
  {
    return new DeviceTokenRepositoryImpl(dataStore);
  }
  
  @Override
  public DeviceTokenRepositoryImpl get()
  {
    return newInstance(dataStoreProvider.get());
  }
}
