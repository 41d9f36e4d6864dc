package eu.ixnerex.brasterandroid.credentials;

import f.c.Factory;
import h.c.Persistable;
import h.c.x.ReactiveEntityStore;
import i.a.Provider;

/**
 * Builds a new DeviceCredentialsStoreImpl on every get(), taking the data store from the provider
 * each time.
 */
public final class DeviceCredentialsStoreFactory implements Factory<DeviceCredentialsStoreImpl> {
    private final Provider<ReactiveEntityStore<Persistable>> dataStoreProvider;

    public DeviceCredentialsStoreFactory(Provider<ReactiveEntityStore<Persistable>> dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }

    public static DeviceCredentialsStoreFactory create(
            Provider<ReactiveEntityStore<Persistable>> dataStoreProvider) {
        return new DeviceCredentialsStoreFactory(dataStoreProvider);
    }

    /**
     * Static helper that lets callers build the store directly without a provider.
     */
    public static DeviceCredentialsStoreImpl newInstance(ReactiveEntityStore<Persistable> dataStore) {
        return new DeviceCredentialsStoreImpl(dataStore);
    }

    @Override
    public DeviceCredentialsStoreImpl get() {
        return newInstance(dataStoreProvider.get());
    }
}
