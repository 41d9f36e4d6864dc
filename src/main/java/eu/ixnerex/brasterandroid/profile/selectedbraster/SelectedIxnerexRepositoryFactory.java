/*
 * Dagger factory that builds SelectedIxnerexRepositoryImpl from a requery reactive store and a
 * SelectedUnitRepository.
 */
package eu.ixnerex.brasterandroid.profile.selectedbraster;

import eu.ixnerex.brasterandroid.selectedunit.SelectedUnitRepository;

public final class SelectedIxnerexRepositoryFactory implements dagger.internal.Factory<SelectedIxnerexRepositoryImpl> {
    private final javax.inject.Provider<io.requery.reactivex.ReactiveEntityStore<io.requery.Persistable>> dataStoreProvider;
    private final javax.inject.Provider<SelectedUnitRepository> selectedUnitRepositoryProvider;

    public static SelectedIxnerexRepositoryFactory create(
            javax.inject.Provider<io.requery.reactivex.ReactiveEntityStore<io.requery.Persistable>> dataStoreProvider,
            javax.inject.Provider<SelectedUnitRepository> selectedUnitRepositoryProvider) {
        // Only wraps the providers; nothing is resolved until get is called.
        return new SelectedIxnerexRepositoryFactory(dataStoreProvider, selectedUnitRepositoryProvider);
    }

    public static SelectedIxnerexRepositoryImpl newInstance(
            io.requery.reactivex.ReactiveEntityStore<io.requery.Persistable> dataStore,
            SelectedUnitRepository selectedUnitRepository) {
        // Direct construction path that skips the providers, for when both dependencies are
        // already at hand.
        return new SelectedIxnerexRepositoryImpl(dataStore, selectedUnitRepository);
    }

    @Override
    public SelectedIxnerexRepositoryImpl get() {
        // Each call asks both providers again and returns a fresh repository, since nothing is
        // cached here.
        return newInstance(dataStoreProvider.get(), selectedUnitRepositoryProvider.get());
    }

    public SelectedIxnerexRepositoryFactory(
            javax.inject.Provider<io.requery.reactivex.ReactiveEntityStore<io.requery.Persistable>> dataStoreProvider,
            javax.inject.Provider<SelectedUnitRepository> selectedUnitRepositoryProvider) {
        // Providers are stored without a check and without being read, so a null provider shows up
        // only when get runs.
        this.dataStoreProvider = dataStoreProvider;
        this.selectedUnitRepositoryProvider = selectedUnitRepositoryProvider;
    }
}
