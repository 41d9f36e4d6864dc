package eu.ixnerex.brasterandroid.profile;

/**
 * Dependency injection factory; the store is fetched from the provider each time get() is called,
 * so every call builds a new repository.
 */
public final class UserProfileRepositoryFactory implements f.c.b<UserProfileRepositoryImpl> {
    private final i.a.a<h.c.x.b<h.c.f_2>> dataStoreProvider;

    public UserProfileRepositoryFactory(i.a.a<h.c.x.b<h.c.f_2>> dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }

    public static UserProfileRepositoryFactory create(i.a.a<h.c.x.b<h.c.f_2>> dataStoreProvider) {
        return new UserProfileRepositoryFactory(dataStoreProvider);
    }

    /**
     * Builds the repository directly from a store without going through a provider.
     */
    public static UserProfileRepositoryImpl newInstance(h.c.x.b<h.c.f_2> dataStore) {
        return new UserProfileRepositoryImpl(dataStore);
    }

    @Override
    public UserProfileRepositoryImpl get() {
        return newInstance(this.dataStoreProvider.get());
    }
}
