/*
 * Dagger factory that builds a NetworkBinder around the ConnectionManager its provider yields.
 * Every get call creates a new binder, and create and newInstance are static shortcuts to the two
 * constructors.
 */
package eu.ixnerex.brasterandroid.wifi.binding;

import eu.ixnerex.brasterandroid.model.connection.ConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkBinderFactory implements Factory<NetworkBinder> {
    private final Provider<ConnectionManager> provider;

    public NetworkBinderFactory(Provider<ConnectionManager> provider) {
        this.provider = provider;
    }

    @Override // javax.inject.Provider
    public NetworkBinder get() {
        return newInstance(this.provider.get());
    }

    public static NetworkBinder newInstance(ConnectionManager connectionManager) {
        return new NetworkBinder(connectionManager);
    }

    public static NetworkBinderFactory create(Provider<ConnectionManager> provider) {
        return new NetworkBinderFactory(provider);
    }
}
