/*
 * Assigns a CredentialsStore to a TokenInterceptor's public field, replacing any store already
 * set.
 */
package eu.ixnerex.brasterandroid.network.interceptor;

import eu.ixnerex.brasterandroid.auth.CredentialsStore;

import dagger.MembersInjector;

public final class TokenInterceptor_MembersInjector {


    public static void injectTokenStorage(TokenInterceptor instance, CredentialsStore tokenStorage) {
        instance.tokenStorage = tokenStorage;
    }
}
