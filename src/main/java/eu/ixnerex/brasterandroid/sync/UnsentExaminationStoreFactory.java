package eu.ixnerex.brasterandroid.sync;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory; each get() builds a new store from whatever data store the provider gives, so
 * there is no caching here.
 */
public final class UnsentExaminationStoreFactory implements Factory<UnsentExaminationStore> {
  private final Provider<h.c.a<h.c.f_2>> dataStoreProvider;

  public UnsentExaminationStoreFactory(Provider<h.c.a<h.c.f_2>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public UnsentExaminationStore get() {
    return newInstance(dataStoreProvider.get());
  }

  public static UnsentExaminationStoreFactory create(
      Provider<h.c.a<h.c.f_2>> dataStoreProvider) {
    return new UnsentExaminationStoreFactory(dataStoreProvider);
  }

  /**
   * Static entry point that builds a store directly without a provider.
   */
  public static UnsentExaminationStore newInstance(h.c.a<h.c.f_2> dataStore) {
    return new UnsentExaminationStore(dataStore);
  }
}
