/*
 * Dagger factory that builds a new CredentialsAdapter on each get, with no caching.
 */
package eu.ixnerex.brasterandroid.ui.login;

import dagger.internal.Factory;

public final class ScreenDependenciesFactory implements Factory<CredentialsAdapter> {
    public static CredentialsAdapter create() {
        return new CredentialsAdapter();
    }

    @Override
    public CredentialsAdapter get() {
        return create();
    }
}
