/*
 * Dagger factory for TokenInterceptor using field injection: newInstance builds an interceptor
 * whose tokenStorage is still null, and get() fills it through TokenInterceptor_MembersInjector
 * before returning it.
 */
package eu.ixnerex.brasterandroid.network.interceptor;

import eu.ixnerex.brasterandroid.auth.CredentialsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenInterceptorFactory implements Factory<TokenInterceptor> {

    private final Provider<CredentialsStore> tokenStorageProvider;


    public TokenInterceptorFactory(Provider<CredentialsStore> tokenStorageProvider) {
        this.tokenStorageProvider = tokenStorageProvider;
    }

    public static TokenInterceptorFactory create(Provider<CredentialsStore> tokenStorageProvider) {
        return new TokenInterceptorFactory(tokenStorageProvider);
    }

    /**
     * An interceptor built only here must receive a CredentialsStore before its first request, or
     * intercept fails.
     */
    public static TokenInterceptor newInstance() {
        return new TokenInterceptor();
    }

    @Override
    public TokenInterceptor get() {
        TokenInterceptor instance = newInstance();
        TokenInterceptor_MembersInjector.injectTokenStorage(instance, tokenStorageProvider.get());
        return instance;
    }
}
