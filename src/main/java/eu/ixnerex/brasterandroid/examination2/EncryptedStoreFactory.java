/*
 * Dagger factory for PreferenceStorage, built from a Gson instance, a Crypto, SharedPreferences
 * and a LastActionTimeStore. Each get call pulls one value from each of the four providers in
 * constructor order and builds a fresh PreferenceStorage through the static create overload. The
 * provider-taking create overload only wraps its four arguments in a new factory.
 */
package eu.ixnerex.brasterandroid.examination2;

import android.content.SharedPreferences;

import com.facebook.crypto.Crypto;

public final class EncryptedStoreFactory implements dagger.internal.Factory<PreferenceStorage> {
    /**
     * Supplies the Gson instance that becomes the first PreferenceStorage argument.
     */
    private final javax.inject.Provider<com.google.gson.Gson> dataStoreProvider;
    private final javax.inject.Provider<Crypto> cryptoProvider;
    private final javax.inject.Provider<SharedPreferences> preferencesProvider;
    private final javax.inject.Provider<LastActionTimeStore> lastActionTimeStoreProvider;

    public EncryptedStoreFactory(javax.inject.Provider<com.google.gson.Gson> dataStoreProvider,
                                 javax.inject.Provider<Crypto> cryptoProvider,
                                 javax.inject.Provider<SharedPreferences> preferencesProvider,
                                 javax.inject.Provider<LastActionTimeStore> lastActionTimeStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
        this.cryptoProvider = cryptoProvider;
        this.preferencesProvider = preferencesProvider;
        this.lastActionTimeStoreProvider = lastActionTimeStoreProvider;
    }

    @Override
    public PreferenceStorage get() {
        // The providers are queried on every call, so nothing is reused between calls unless a
        // provider itself caches its value.
        return create(dataStoreProvider.get(),
                cryptoProvider.get(),
                preferencesProvider.get(),
                lastActionTimeStoreProvider.get());
    }

    public static EncryptedStoreFactory create(javax.inject.Provider<com.google.gson.Gson> dataStoreProvider,
                                               javax.inject.Provider<Crypto> cryptoProvider,
                                               javax.inject.Provider<SharedPreferences> preferencesProvider,
                                               javax.inject.Provider<LastActionTimeStore> lastActionTimeStoreProvider) {
        return new EncryptedStoreFactory(dataStoreProvider, cryptoProvider, preferencesProvider, lastActionTimeStoreProvider);
    }

    /**
     * Argument order matches the PreferenceStorage constructor: Gson, crypto, preferences, then
     * the last action time store.
     */
    public static PreferenceStorage create(com.google.gson.Gson dataStore,
                                           Crypto crypto,
                                           SharedPreferences preferences,
                                           LastActionTimeStore lastActionTimeStore) {
        return new PreferenceStorage(dataStore, crypto, preferences, lastActionTimeStore);
    }
}
