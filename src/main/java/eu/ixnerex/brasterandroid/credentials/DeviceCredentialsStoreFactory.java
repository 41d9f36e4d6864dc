/*
 * Dependency-injection factory for DeviceCredentialsStoreImpl. get() pulls a reactive entity store
 * from the provider on each call and wraps it in a new implementation through newInstance. The
 * static create and newInstance let wiring code build either the factory or a store directly.
 */
package eu.ixnerex.brasterandroid.credentials;

import dagger.internal.Factory;
import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;
import javax.inject.Provider;

public final class DeviceCredentialsStoreFactory implements Factory<DeviceCredentialsStoreImpl> {
    private final Provider<ReactiveEntityStore<Persistable>> dataStoreProvider;

    public DeviceCredentialsStoreFactory(Provider<ReactiveEntityStore<Persistable>> dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }

    public static DeviceCredentialsStoreFactory create(
            Provider<ReactiveEntityStore<Persistable>> dataStoreProvider) {
        return new DeviceCredentialsStoreFactory(dataStoreProvider);
    }

    public static DeviceCredentialsStoreImpl newInstance(ReactiveEntityStore<Persistable> dataStore) {
        return new DeviceCredentialsStoreImpl(dataStore);
    }

    @Override
    public DeviceCredentialsStoreImpl get() {
        // The provider is queried per call, not at construction, so the data store is resolved
        // only when a store is requested.
        return newInstance(dataStoreProvider.get());
    }
}
