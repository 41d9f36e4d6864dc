/*
 * Dagger factory for RefreshTokenInterceptor that passes its LoginManager and Context to the
 * constructor; each get() resolves both providers again and returns a new interceptor, while
 * create() and newInstance() build from providers or from ready values.
 */
package eu.ixnerex.brasterandroid.network.interceptor;

import android.content.Context;

import eu.ixnerex.brasterandroid.agreement.LoginManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshTokenInterceptor_Factory implements Factory<RefreshTokenInterceptor> {
    /**
     * Held as providers, so nothing is resolved until get() is called.
     */
    private final Provider<LoginManager> userAuthenticatorProvider;
    private final Provider<Context> contextProvider;

    public RefreshTokenInterceptor_Factory(Provider<LoginManager> userAuthenticatorProvider, Provider<Context> contextProvider) {
        this.userAuthenticatorProvider = userAuthenticatorProvider;
        this.contextProvider = contextProvider;
    }

    public static RefreshTokenInterceptor_Factory create(Provider<LoginManager> userAuthenticatorProvider, Provider<Context> contextProvider) {
        return new RefreshTokenInterceptor_Factory(userAuthenticatorProvider, contextProvider);
    }

    public static RefreshTokenInterceptor newInstance(LoginManager userAuthenticator, Context context) {
        return new RefreshTokenInterceptor(userAuthenticator, context);
    }

    @Override
    public RefreshTokenInterceptor get() {
        return newInstance(userAuthenticatorProvider.get(), contextProvider.get());
    }
}
