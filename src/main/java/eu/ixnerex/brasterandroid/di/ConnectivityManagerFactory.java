/*
 * Hands out the ConnectivityManager built by AppModule.createConnectivityManager. The static
 * provideConnectivityManager does the work and get() only passes the stored module to it. No
 * instance is kept here, so each get() calls the module again, and a null manager throws
 * NullPointerException.
 */
package eu.ixnerex.brasterandroid.di;

import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectivityManagerFactory implements Factory<ConnectivityManager> {
    private final AppModule module;

    public ConnectivityManagerFactory(AppModule module) {
        this.module = module;
    }

    public static ConnectivityManagerFactory create(AppModule module) {
        return new ConnectivityManagerFactory(module);
    }

    public static ConnectivityManager provideConnectivityManager(AppModule module) {
        ConnectivityManager manager = module.createConnectivityManager();
        Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
        return manager;
    }

    @Override
    public ConnectivityManager get() {
        return provideConnectivityManager(this.module);
    }
}
