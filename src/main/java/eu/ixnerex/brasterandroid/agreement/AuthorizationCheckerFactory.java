/*
 * Dagger factory that builds an AuthorizationChecker with the no-argument constructor and then
 * fills its tokenStorage field from the CredentialsStore provider. Each get call asks the provider
 * again and returns a fresh checker.
 */
package eu.ixnerex.brasterandroid.agreement;

import eu.ixnerex.brasterandroid.auth.CredentialsStore;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public final class AuthorizationCheckerFactory implements Factory<AuthorizationChecker> {
    private final Provider<CredentialsStore> provider;

    @NotNull
    public static AuthorizationCheckerFactory create(@NotNull Provider<CredentialsStore> provider) {
        return new AuthorizationCheckerFactory(provider);
    }

    @NotNull
    public static AuthorizationChecker newInstance() {
        return new AuthorizationChecker();
    }

    @NotNull
    @Override
    public AuthorizationChecker get() {
        AuthorizationChecker checker = newInstance();
        // The field must be set before the checker is handed out, because isAuthorized reads
        // tokenStorage directly.
        AuthorizationCheckerInjector.injectTokenStorage(checker, this.provider.get());
        return checker;
    }

    public AuthorizationCheckerFactory(@NotNull Provider<CredentialsStore> provider) {
        super();
        this.provider = provider;
    }
}
