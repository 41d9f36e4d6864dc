/*
 * Dagger factory that builds a DocumentLanguageRepositoryImpl around a reactive requery store.
 * Each call to get takes a store from the provider and constructs a new repository. create wraps a
 * provider, and newRepository skips the provider when a store is already at hand.
 */
package eu.ixnerex.brasterandroid.session2.documentlanguage;

import dagger.internal.Factory;
import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;
import javax.inject.Provider;

public final class DocumentLanguageRepositoryFactory implements Factory<DocumentLanguageRepositoryImpl> {
  private final Provider<ReactiveEntityStore<Persistable>> dataStoreProvider;

  public DocumentLanguageRepositoryFactory(Provider<ReactiveEntityStore<Persistable>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DocumentLanguageRepositoryImpl get() {
    return newRepository(dataStoreProvider.get());
  }

  public static DocumentLanguageRepositoryFactory create(Provider<ReactiveEntityStore<Persistable>> dataStoreProvider) {
    return new DocumentLanguageRepositoryFactory(dataStoreProvider);
  }

  public static DocumentLanguageRepositoryImpl newRepository(ReactiveEntityStore<Persistable> dataStore) {
    return new DocumentLanguageRepositoryImpl(dataStore);
  }
}
