/*
 * Dagger factory that builds a SelectedUnitRepositoryImpl from a provided ReactiveEntityStore.
 * Each get() asks the provider for a store and returns a new repository, so whether the store is
 * shared depends on the provider.
 */
package eu.ixnerex.brasterandroid.selectedunit;

public final class SelectedUnitRepositoryFactory implements dagger.internal.Factory<SelectedUnitRepositoryImpl> {
    private final javax.inject.Provider<io.requery.reactivex.ReactiveEntityStore<io.requery.Persistable>> dataStoreProvider;

    public SelectedUnitRepositoryFactory(javax.inject.Provider<io.requery.reactivex.ReactiveEntityStore<io.requery.Persistable>> dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public SelectedUnitRepositoryImpl get() {
        // The store is fetched on each call, not captured when the factory is made.
        return newInstance(this.dataStoreProvider.get());
    }

    public static SelectedUnitRepositoryFactory create(javax.inject.Provider<io.requery.reactivex.ReactiveEntityStore<io.requery.Persistable>> dataStoreProvider) {
        return new SelectedUnitRepositoryFactory(dataStoreProvider);
    }

    /**
     * Static path for building the repository when a store is already at hand.
     */
    public static SelectedUnitRepositoryImpl newInstance(io.requery.reactivex.ReactiveEntityStore<io.requery.Persistable> dataStore) {
        return new SelectedUnitRepositoryImpl(dataStore);
    }
}
