/*
 * Dagger factory that builds a MobileDataLimitServiceImpl around a blocking requery store. Each
 * call to get takes a store from the provider and constructs a new service. create wraps a
 * provider, and newService skips the provider when a store is already at hand.
 */
package eu.ixnerex.brasterandroid.session2.datalimit;

import dagger.internal.Factory;
import io.requery.BlockingEntityStore;
import io.requery.Persistable;
import javax.inject.Provider;

public final class MobileDataLimitServiceFactory implements Factory<MobileDataLimitServiceImpl> {
  private final Provider<BlockingEntityStore<Persistable>> dataStoreProvider;
  
  public MobileDataLimitServiceFactory(Provider<BlockingEntityStore<Persistable>> dataStoreProvider) {  
    this.dataStoreProvider = dataStoreProvider;
  }
  
  @Override
  public MobileDataLimitServiceImpl get() {  
    return newService(dataStoreProvider.get());
  }
  
  public static MobileDataLimitServiceFactory create(Provider<BlockingEntityStore<Persistable>> dataStoreProvider) {  
    return new MobileDataLimitServiceFactory(dataStoreProvider);
  }

  public static MobileDataLimitServiceImpl newService(BlockingEntityStore<Persistable> dataStore) {
    return new MobileDataLimitServiceImpl(dataStore);
  }
}
