/*
 * Dagger factory that builds UserProfileRepositoryImpl from a provider of the requery reactive
 * entity store. create wraps a provider, while newInstance builds a repository from a store
 * directly.
 */
package eu.ixnerex.brasterandroid.profile;

public final class UserProfileRepositoryFactory implements dagger.internal.Factory<UserProfileRepositoryImpl> {
    private final javax.inject.Provider<io.requery.reactivex.ReactiveEntityStore<io.requery.Persistable>> dataStoreProvider;

    public UserProfileRepositoryFactory(javax.inject.Provider<io.requery.reactivex.ReactiveEntityStore<io.requery.Persistable>> dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }

    public static UserProfileRepositoryFactory create(javax.inject.Provider<io.requery.reactivex.ReactiveEntityStore<io.requery.Persistable>> dataStoreProvider) {
        return new UserProfileRepositoryFactory(dataStoreProvider);
    }

    public static UserProfileRepositoryImpl newInstance(io.requery.reactivex.ReactiveEntityStore<io.requery.Persistable> dataStore) {
        return new UserProfileRepositoryImpl(dataStore);
    }

    @Override
    public UserProfileRepositoryImpl get() {
        // Asks the provider for a store on every call and builds a new repository from it each
        // time.
        return newInstance(this.dataStoreProvider.get());
    }
}
