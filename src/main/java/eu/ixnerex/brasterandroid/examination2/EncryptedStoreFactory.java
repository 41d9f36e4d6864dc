package eu.ixnerex.brasterandroid.examination2;

import android.content.SharedPreferences;

import com.facebook.crypto.Crypto;

/**
 * Injection factory for PreferenceStorage; each get() builds a new instance.
 */
public final class EncryptedStoreFactory implements f.c.b<PreferenceStorage> {
    private final i.a.a<e.c.b.f_2> dataStoreProvider;
    private final i.a.a<Crypto> cryptoProvider;
    private final i.a.a<SharedPreferences> preferencesProvider;
    private final i.a.a<LastActionTimeStore> lastActionTimeStoreProvider;

    public EncryptedStoreFactory(i.a.a<e.c.b.f_2> dataStoreProvider,
                                 i.a.a<Crypto> cryptoProvider,
                                 i.a.a<SharedPreferences> preferencesProvider,
                                 i.a.a<LastActionTimeStore> lastActionTimeStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
        this.cryptoProvider = cryptoProvider;
        this.preferencesProvider = preferencesProvider;
        this.lastActionTimeStoreProvider = lastActionTimeStoreProvider;
    }

    @Override
    public PreferenceStorage get() {
        // All four dependencies are resolved on every get() call, in the order the constructor
        // takes them.
        return create(dataStoreProvider.get(),
                cryptoProvider.get(),
                preferencesProvider.get(),
                lastActionTimeStoreProvider.get());
    }

    public static EncryptedStoreFactory create(i.a.a<e.c.b.f_2> dataStoreProvider,
                                               i.a.a<Crypto> cryptoProvider,
                                               i.a.a<SharedPreferences> preferencesProvider,
                                               i.a.a<LastActionTimeStore> lastActionTimeStoreProvider) {
        return new EncryptedStoreFactory(dataStoreProvider, cryptoProvider, preferencesProvider, lastActionTimeStoreProvider);
    }

    /**
     * The argument order must match the PreferenceStorage constructor; keeping the same types in a
     * different order would not compile.
     */
    public static PreferenceStorage create(e.c.b.f_2 dataStore,
                                           Crypto crypto,
                                           SharedPreferences preferences,
                                           LastActionTimeStore lastActionTimeStore) {
        return new PreferenceStorage(dataStore, crypto, preferences, lastActionTimeStore);
    }
}
