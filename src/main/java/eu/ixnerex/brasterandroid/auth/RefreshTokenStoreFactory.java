/*
 * Dagger factory producing a RefreshTokenStoreImpl over a requery ReactiveEntityStore supplied by
 * a provider.
 */
package eu.ixnerex.brasterandroid.auth;

import dagger.internal.Factory;

import io.requery.Persistable;

import javax.inject.Provider;

public final class RefreshTokenStoreFactory implements Factory<RefreshTokenStoreImpl> {

    private final Provider<io.requery.reactivex.ReactiveEntityStore<Persistable>> dataStoreProvider;

    public RefreshTokenStoreFactory(Provider<io.requery.reactivex.ReactiveEntityStore<Persistable>> dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public RefreshTokenStoreImpl get() {
        // The provider is asked on every call, so each get returns a new store object; instances
        // share data only if the provider hands back the same entity store.
        return newInstance(dataStoreProvider.get());
    }

    public static RefreshTokenStoreFactory create(Provider<io.requery.reactivex.ReactiveEntityStore<Persistable>> dataStoreProvider) {
        return new RefreshTokenStoreFactory(dataStoreProvider);
    }

    public static RefreshTokenStoreImpl newInstance(io.requery.reactivex.ReactiveEntityStore<Persistable> dataStore) {
        return new RefreshTokenStoreImpl(dataStore);
    }
}
