package eu.ixnerex.brasterandroid.profile.selectedbraster;

import eu.ixnerex.brasterandroid.selectedunit.SelectedUnitRepository;

/**
 * Provider-based factory. Each get() builds a new repository from the current provider values.
 */
public final class SelectedIxnerexRepositoryFactory implements f.c.b<SelectedIxnerexRepositoryImpl> {
    private final i.a.a<h.c.x.b<h.c.f_2>> dataStoreProvider;
    private final i.a.a<SelectedUnitRepository> selectedUnitRepositoryProvider;

    /**
     * Wraps the given providers without resolving them yet.
     */
    public static SelectedIxnerexRepositoryFactory create(
            i.a.a<h.c.x.b<h.c.f_2>> dataStoreProvider,
            i.a.a<SelectedUnitRepository> selectedUnitRepositoryProvider) {
        return new SelectedIxnerexRepositoryFactory(dataStoreProvider, selectedUnitRepositoryProvider);
    }

    /**
     * Builds a repository directly from instances, bypassing the providers.
     */
    public static SelectedIxnerexRepositoryImpl newInstance(
            h.c.x.b<h.c.f_2> dataStore,
            SelectedUnitRepository selectedUnitRepository) {
        return new SelectedIxnerexRepositoryImpl(dataStore, selectedUnitRepository);
    }

    @Override
    public SelectedIxnerexRepositoryImpl get() {
        return newInstance(dataStoreProvider.get(), selectedUnitRepositoryProvider.get());
    }

    public SelectedIxnerexRepositoryFactory(
            i.a.a<h.c.x.b<h.c.f_2>> dataStoreProvider,
            i.a.a<SelectedUnitRepository> selectedUnitRepositoryProvider) {
        this.dataStoreProvider = dataStoreProvider;
        this.selectedUnitRepositoryProvider = selectedUnitRepositoryProvider;
    }
}
