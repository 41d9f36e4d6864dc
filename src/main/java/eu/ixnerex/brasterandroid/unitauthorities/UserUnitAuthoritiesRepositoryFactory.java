package eu.ixnerex.brasterandroid.unitauthorities;

/**
 * Injection factory; each get() builds a new repository from the provider.
 */
public final class UserUnitAuthoritiesRepositoryFactory implements f.c.b<UserUnitAuthoritiesRepositoryImpl> {
    private final i.a.a<h.c.x.b<h.c.f_2>> dataStoreProvider;

    public UserUnitAuthoritiesRepositoryFactory(i.a.a<h.c.x.b<h.c.f_2>> dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public UserUnitAuthoritiesRepositoryImpl get() {
        return newInstance(this.dataStoreProvider.get());
    }

    public static UserUnitAuthoritiesRepositoryFactory create(i.a.a<h.c.x.b<h.c.f_2>> dataStoreProvider) {
        return new UserUnitAuthoritiesRepositoryFactory(dataStoreProvider);
    }

    public static UserUnitAuthoritiesRepositoryImpl newInstance(h.c.x.b<h.c.f_2> dataStore) {
        return new UserUnitAuthoritiesRepositoryImpl(dataStore);
    }
}
