/*
 * Dependency-injection factory that builds a DataStoreUnitNamesRepository from a provider of the
 * reactive entity store. Each get() call asks the provider for a store and builds a new
 * repository, so nothing is cached here.
 */
package eu.ixnerex.brasterandroid.features.units.unitnames;

public final class DataStoreUnitNamesRepository_Factory implements dagger.internal.Factory<DataStoreUnitNamesRepository> {
    private final javax.inject.Provider<io.requery.reactivex.ReactiveEntityStore<io.requery.Persistable>> dataStoreProvider;

    public DataStoreUnitNamesRepository_Factory(javax.inject.Provider<io.requery.reactivex.ReactiveEntityStore<io.requery.Persistable>> dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public DataStoreUnitNamesRepository get() {
        return newInstance(dataStoreProvider.get());
    }

    /**
     * Static helpers let callers build the factory, or a repository directly from a store, without
     * writing the provider plumbing themselves.
     */
    public static DataStoreUnitNamesRepository_Factory create(
            javax.inject.Provider<io.requery.reactivex.ReactiveEntityStore<io.requery.Persistable>> dataStoreProvider) {
        return new DataStoreUnitNamesRepository_Factory(dataStoreProvider);
    }

    public static DataStoreUnitNamesRepository newInstance(io.requery.reactivex.ReactiveEntityStore<io.requery.Persistable> dataStore) {
        return new DataStoreUnitNamesRepository(dataStore);
    }
}
