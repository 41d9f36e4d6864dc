/*
 * Dagger factory for NetworkProvider. get resolves the ConnectivityManager provider on each call
 * and wraps the result in a new NetworkProvider via provideInstance, which callers that already
 * hold a ConnectivityManager can also use directly.
 */
package eu.ixnerex.brasterandroid.network2;

import android.net.ConnectivityManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetworkProviderFactory implements Factory<NetworkProvider> {
    private final Provider<ConnectivityManager> connectivityManagerProvider;

    public static NetworkProviderFactory newInstance(Provider<ConnectivityManager> connectivityManagerProvider) {
        return new NetworkProviderFactory(connectivityManagerProvider);
    }

    public static NetworkProvider provideInstance(ConnectivityManager connectivityManager) {
        return new NetworkProvider(connectivityManager);
    }

    public NetworkProviderFactory(Provider<ConnectivityManager> connectivityManagerProvider) {
        this.connectivityManagerProvider = connectivityManagerProvider;
    }

    @Override
    public NetworkProvider get() {
        return provideInstance(connectivityManagerProvider.get());
    }
}
