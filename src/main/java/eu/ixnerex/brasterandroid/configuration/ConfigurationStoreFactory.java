/*
 * Dependency-injection factory that builds ConfigurationStoreImpl instances. get() pulls a data
 * store from the provider on each call and passes it to newInstance, so each call returns a new
 * store object. newInstance also allows direct construction when a data store is already at hand.
 */
package eu.ixnerex.brasterandroid.configuration;

import dagger.internal.Factory;
import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;
import javax.inject.Provider;

public final class ConfigurationStoreFactory implements Factory<ConfigurationStoreImpl> {
  private final Provider<ReactiveEntityStore<Persistable>> dataStoreProvider;

  public ConfigurationStoreFactory(Provider<ReactiveEntityStore<Persistable>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static ConfigurationStoreFactory create(
      Provider<ReactiveEntityStore<Persistable>> dataStoreProvider) {
    return new ConfigurationStoreFactory(dataStoreProvider);
  }

  public static ConfigurationStoreImpl newInstance(ReactiveEntityStore<Persistable> dataStore) {
    return new ConfigurationStoreImpl(dataStore);
  }

  @Override
  public ConfigurationStoreImpl get() {
    // The provider is read here, not in the constructor, so the data store is obtained only when a
    // store is requested.
    return newInstance(dataStoreProvider.get());
  }
}
