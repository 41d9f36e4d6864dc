package eu.ixnerex.brasterandroid.auth;

import dagger.internal.Factory;

/**
 * Provides instance of {@link CredentialsStore}, this is not a provider with injectable
 * dependencies.
 */
public final class CredentialsStoreProvider implements Factory<CredentialsStore> {

    /**
     * Each call builds a new CredentialsStore; reuse of one instance depends on the scope it is
     * bound in.
     */
    @Override
    public CredentialsStore get() {
        return newCredentialsStore();
    }

    /**
     * Creates instance of {@link CredentialsStore}.
     *
     * @return New instance of credentials store.
     */
    public static CredentialsStore newCredentialsStore() {
        return new CredentialsStore();
    }

    /** Helper class to instantiate provider lazily. */
    private static final class Holder {

        /**
         * Created on first access of Holder through class initialisation, which the JVM runs once
         * and thread-safely.
         */
        private static final CredentialsStoreProvider INSTANCE = new CredentialsStoreProvider();
    }

    /**
     * Obtain instance of this provider.
     *
     * @return Global instance of this provider.
     */
    public static CredentialsStoreProvider getInstance() {
        return Holder.INSTANCE;
    }
}
