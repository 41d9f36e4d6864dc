package eu.ixnerex.brasterandroid.features.units.unitnames;

/**
 * Injection factory that makes a new repository from the provided data store on each get call.
 */
public final class DataStoreUnitNamesRepository_Factory implements f.c.b<DataStoreUnitNamesRepository> {
    private final i.a.a<h.c.x.b<h.c.f_2>> dataStoreProvider;

    public DataStoreUnitNamesRepository_Factory(i.a.a<h.c.x.b<h.c.f_2>> dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public DataStoreUnitNamesRepository get() {
        // Reads the provider on every call, so each call gets a new repository.
        return newInstance(dataStoreProvider.get());
    }

    public static DataStoreUnitNamesRepository_Factory create(
            i.a.a<h.c.x.b<h.c.f_2>> dataStoreProvider) {
        return new DataStoreUnitNamesRepository_Factory(dataStoreProvider);
    }

    public static DataStoreUnitNamesRepository newInstance(h.c.x.b<h.c.f_2> dataStore) {
        return new DataStoreUnitNamesRepository(dataStore);
    }
}
