package eu.ixnerex.brasterandroid.selectedunit;

/**
 * Injection factory; each get() builds a new repository from the current provider value.
 */
public final class SelectedUnitRepositoryFactory implements f.c.b<SelectedUnitRepositoryImpl> {
    private final i.a.a<h.c.x.b<h.c.f_2>> dataStoreProvider;

    public SelectedUnitRepositoryFactory(i.a.a<h.c.x.b<h.c.f_2>> dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public SelectedUnitRepositoryImpl get() {
        return newInstance(this.dataStoreProvider.get());
    }

    public static SelectedUnitRepositoryFactory create(i.a.a<h.c.x.b<h.c.f_2>> dataStoreProvider) {
        return new SelectedUnitRepositoryFactory(dataStoreProvider);
    }

    /**
     * Builds a repository directly without a provider.
     */
    public static SelectedUnitRepositoryImpl newInstance(h.c.x.b<h.c.f_2> dataStore) {
        return new SelectedUnitRepositoryImpl(dataStore);
    }
}
