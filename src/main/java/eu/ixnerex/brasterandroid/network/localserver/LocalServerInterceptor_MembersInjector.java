/*
 * Writes the given LocalServerUrlStore into the interceptor's public field, overwriting any
 * earlier value; intercept reads it on every request.
 */
package eu.ixnerex.brasterandroid.network.localserver;

import eu.ixnerex.brasterandroid.session2.localserver.LocalServerUrlStore;

import dagger.MembersInjector;

public final class LocalServerInterceptor_MembersInjector {

    public static void injectLocalServerUrlStorage(LocalServerInterceptor instance, LocalServerUrlStore localServerUrlStorage) {
        instance.localServerUrlStorage = localServerUrlStorage;
    }
}
