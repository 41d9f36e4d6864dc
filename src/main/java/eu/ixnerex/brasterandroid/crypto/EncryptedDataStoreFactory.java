/*
 * Dagger factory for EncryptedDataStore. get takes a Sha256Hasher and a DataSourceFactory from
 * their providers and constructs a new store, so each call yields a separate instance with its own
 * locked state. create wraps the providers, and newInstance builds a store from ready objects.
 */
package eu.ixnerex.brasterandroid.crypto;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncryptedDataStoreFactory implements Factory<EncryptedDataStore> {

    public EncryptedDataStoreFactory(Provider<Sha256Hasher> sha256Provider, Provider<DataSourceFactory> configurationProvider) {
        this.sha256Provider = sha256Provider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public EncryptedDataStore get() {
        return newInstance(this.sha256Provider.get(), this.configurationProvider.get());
    }

    public static EncryptedDataStoreFactory create(Provider<Sha256Hasher> sha256Provider, Provider<DataSourceFactory> configurationProvider) {
        return new EncryptedDataStoreFactory(sha256Provider, configurationProvider);
    }

    /**
     * Every store starts locked, since the constructor sets no session or entity store.
     */
    public static EncryptedDataStore newInstance(Sha256Hasher sha256, DataSourceFactory configurationProvider) {
        return new EncryptedDataStore(sha256, configurationProvider);
    }

    private final Provider<Sha256Hasher> sha256Provider;
    private final Provider<DataSourceFactory> configurationProvider;

}
