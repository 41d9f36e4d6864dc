package eu.ixnerex.brasterandroid.examination2;

import h.c.f_2;

/**
 * Injection factory; each get() builds a new repository over the provided store.
 */
public final class DataStoreExaminationPackageRepositoryFactory implements f.c.b<DataStoreExaminationPackageRepository> {
    private final i.a.a<h.c.x.b<f_2>> dataStoreProvider;

    public DataStoreExaminationPackageRepositoryFactory(i.a.a<h.c.x.b<f_2>> dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public DataStoreExaminationPackageRepository get() {
        // The store is resolved on every get() call, not captured once.
        return create(dataStoreProvider.get());
    }

    public static DataStoreExaminationPackageRepositoryFactory create(
            i.a.a<h.c.x.b<f_2>> dataStoreProvider) {
        return new DataStoreExaminationPackageRepositoryFactory(dataStoreProvider);
    }

    /**
     * Static helper so a repository can be built directly without a provider.
     */
    public static DataStoreExaminationPackageRepository create(h.c.x.b<f_2> dataStore) {
        return new DataStoreExaminationPackageRepository(dataStore);
    }
}
