/*
 * Dagger factory for DataStoreLastTokenGateway. get takes a reactive entity store from the
 * provider on every call and returns a new gateway built by the static create overload. The
 * provider-taking create overload wraps the provider in a new factory.
 */
package eu.ixnerex.brasterandroid.lasttoken;

import io.requery.Persistable;

public final class DataStoreLastTokenGatewayFactory implements dagger.internal.Factory<DataStoreLastTokenGateway> {
    private final javax.inject.Provider<io.requery.reactivex.ReactiveEntityStore<Persistable>> dataStoreProvider;

    public DataStoreLastTokenGatewayFactory(javax.inject.Provider<io.requery.reactivex.ReactiveEntityStore<Persistable>> dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public DataStoreLastTokenGateway get() {
        return create(dataStoreProvider.get());
    }

    public static DataStoreLastTokenGatewayFactory create(
            javax.inject.Provider<io.requery.reactivex.ReactiveEntityStore<Persistable>> dataStoreProvider) {
        return new DataStoreLastTokenGatewayFactory(dataStoreProvider);
    }

    public static DataStoreLastTokenGateway create(io.requery.reactivex.ReactiveEntityStore<Persistable> dataStore) {
        return new DataStoreLastTokenGateway(dataStore);
    }
}
