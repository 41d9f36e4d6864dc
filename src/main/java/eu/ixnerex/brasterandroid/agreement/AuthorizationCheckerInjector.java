/*
 * Field injection helper that assigns the given CredentialsStore to the public tokenStorage field
 * of an AuthorizationChecker, replacing any earlier value.
 */
package eu.ixnerex.brasterandroid.agreement;

import eu.ixnerex.brasterandroid.auth.CredentialsStore;

import org.jetbrains.annotations.NotNull;

public final class AuthorizationCheckerInjector {
    public static final void injectTokenStorage(@NotNull AuthorizationChecker instance, @NotNull CredentialsStore tokenStorage) {
        instance.tokenStorage = tokenStorage;
    }

}
