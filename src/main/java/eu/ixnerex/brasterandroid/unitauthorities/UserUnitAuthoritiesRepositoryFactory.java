/*
 * Dagger factory that builds a UserUnitAuthoritiesRepositoryImpl from a provided
 * ReactiveEntityStore. Each get() asks the provider for the store again and returns a new
 * repository, so whether the store is shared depends on the provider.
 */
package eu.ixnerex.brasterandroid.unitauthorities;

public final class UserUnitAuthoritiesRepositoryFactory implements dagger.internal.Factory<UserUnitAuthoritiesRepositoryImpl> {
    private final javax.inject.Provider<io.requery.reactivex.ReactiveEntityStore<io.requery.Persistable>> dataStoreProvider;

    public UserUnitAuthoritiesRepositoryFactory(javax.inject.Provider<io.requery.reactivex.ReactiveEntityStore<io.requery.Persistable>> dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public UserUnitAuthoritiesRepositoryImpl get() {
        return newInstance(this.dataStoreProvider.get());
    }

    public static UserUnitAuthoritiesRepositoryFactory create(javax.inject.Provider<io.requery.reactivex.ReactiveEntityStore<io.requery.Persistable>> dataStoreProvider) {
        return new UserUnitAuthoritiesRepositoryFactory(dataStoreProvider);
    }

    /**
     * Static path for building the repository directly from a store, without the provider.
     */
    public static UserUnitAuthoritiesRepositoryImpl newInstance(io.requery.reactivex.ReactiveEntityStore<io.requery.Persistable> dataStore) {
        return new UserUnitAuthoritiesRepositoryImpl(dataStore);
    }
}
