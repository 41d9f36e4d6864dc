package eu.ixnerex.brasterandroid.lasttoken;

import h.c.f_2;

/**
 * Injection factory: every get() builds a new gateway from the current store, with no caching.
 */
public final class DataStoreLastTokenGatewayFactory implements f.c.b<DataStoreLastTokenGateway> {
    private final i.a.a<h.c.x.b<f_2>> dataStoreProvider;

    public DataStoreLastTokenGatewayFactory(i.a.a<h.c.x.b<f_2>> dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public DataStoreLastTokenGateway get() {
        // The store is resolved at call time, not when the factory is built.
        return create(dataStoreProvider.get());
    }

    public static DataStoreLastTokenGatewayFactory create(
            i.a.a<h.c.x.b<f_2>> dataStoreProvider) {
        return new DataStoreLastTokenGatewayFactory(dataStoreProvider);
    }

    public static DataStoreLastTokenGateway create(h.c.x.b<f_2> dataStore) {
        return new DataStoreLastTokenGateway(dataStore);
    }
}
