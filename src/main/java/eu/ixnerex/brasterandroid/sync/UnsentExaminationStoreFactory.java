/*
 * Dagger factory that builds an UnsentExaminationStore around a blocking requery data store. get
 * takes a data store from the provider on every call and constructs a new store each time, so any
 * sharing must come from the provider. create wraps a provider in a factory, and newInstance
 * builds a store directly from a given data store.
 */
package eu.ixnerex.brasterandroid.sync;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UnsentExaminationStoreFactory implements Factory<UnsentExaminationStore> {
  private final Provider<io.requery.BlockingEntityStore<io.requery.Persistable>> dataStoreProvider;

  public UnsentExaminationStoreFactory(Provider<io.requery.BlockingEntityStore<io.requery.Persistable>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public UnsentExaminationStore get() {
    return newInstance(dataStoreProvider.get());
  }

  public static UnsentExaminationStoreFactory create(
      Provider<io.requery.BlockingEntityStore<io.requery.Persistable>> dataStoreProvider) {
    return new UnsentExaminationStoreFactory(dataStoreProvider);
  }

  public static UnsentExaminationStore newInstance(io.requery.BlockingEntityStore<io.requery.Persistable> dataStore) {
    return new UnsentExaminationStore(dataStore);
  }
}
