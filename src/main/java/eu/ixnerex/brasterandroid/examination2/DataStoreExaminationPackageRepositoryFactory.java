/*
 * Dagger factory that builds a DataStoreExaminationPackageRepository from a provided reactive
 * entity store. get asks the provider for a store on each call and hands it to the static create
 * overload, so every call yields a new repository. The other create overload only wraps a provider
 * in a new factory.
 */
package eu.ixnerex.brasterandroid.examination2;

import io.requery.Persistable;

public final class DataStoreExaminationPackageRepositoryFactory implements dagger.internal.Factory<DataStoreExaminationPackageRepository> {
    private final javax.inject.Provider<io.requery.reactivex.ReactiveEntityStore<Persistable>> dataStoreProvider;

    public DataStoreExaminationPackageRepositoryFactory(javax.inject.Provider<io.requery.reactivex.ReactiveEntityStore<Persistable>> dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public DataStoreExaminationPackageRepository get() {
        return create(dataStoreProvider.get());
    }

    public static DataStoreExaminationPackageRepositoryFactory create(
            javax.inject.Provider<io.requery.reactivex.ReactiveEntityStore<Persistable>> dataStoreProvider) {
        return new DataStoreExaminationPackageRepositoryFactory(dataStoreProvider);
    }

    public static DataStoreExaminationPackageRepository create(io.requery.reactivex.ReactiveEntityStore<Persistable> dataStore) {
        return new DataStoreExaminationPackageRepository(dataStore);
    }
}
