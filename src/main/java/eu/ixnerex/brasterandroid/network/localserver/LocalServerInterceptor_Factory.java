/*
 * Dagger factory for LocalServerInterceptor using field injection: each get() creates a new
 * interceptor, then sets its localServerUrlStorage from the provider through
 * LocalServerInterceptor_MembersInjector.
 */
package eu.ixnerex.brasterandroid.network.localserver;

import eu.ixnerex.brasterandroid.session2.localserver.LocalServerUrlStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalServerInterceptor_Factory implements Factory<LocalServerInterceptor> {

    /**
     * The store is fetched from this provider on every get(), not once at creation.
     */
    private final Provider<LocalServerUrlStore> localServerUrlStorageProvider;

    public LocalServerInterceptor_Factory(Provider<LocalServerUrlStore> localServerUrlStorageProvider) {
        this.localServerUrlStorageProvider = localServerUrlStorageProvider;
    }

    public static LocalServerInterceptor_Factory create(Provider<LocalServerUrlStore> localServerUrlStorageProvider) {
        return new LocalServerInterceptor_Factory(localServerUrlStorageProvider);
    }

    /**
     * Returns an interceptor whose store is still null; using it before injection makes intercept
     * throw NullPointerException.
     */
    public static LocalServerInterceptor newInstance() {
        return new LocalServerInterceptor();
    }

    @Override
    public LocalServerInterceptor get() {
        LocalServerInterceptor instance = newInstance();
        LocalServerInterceptor_MembersInjector.injectLocalServerUrlStorage(instance, localServerUrlStorageProvider.get());
        return instance;
    }
}
