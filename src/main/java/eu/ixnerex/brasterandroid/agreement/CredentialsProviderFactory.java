/*
 * Dagger factory that builds a new DatabasePassphraseStorage on every get call, using a
 * SharedPreferences and a Crypto taken from its two providers at that moment. create wires the
 * providers, and newCredentials builds a storage directly from ready instances.
 */
package eu.ixnerex.brasterandroid.agreement;

import android.content.SharedPreferences;

import com.facebook.crypto.Crypto;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public final class CredentialsProviderFactory implements Factory<DatabasePassphraseStorage> {
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<Crypto> cryptoProvider;

    @NotNull
    public static CredentialsProviderFactory create(@NotNull Provider<SharedPreferences> preferencesProvider, @NotNull Provider<Crypto> cryptoProvider) {
        return new CredentialsProviderFactory(preferencesProvider, cryptoProvider);
    }

    @NotNull
    public static DatabasePassphraseStorage newCredentials(@NotNull SharedPreferences preferences, @NotNull Crypto crypto) {
        return new DatabasePassphraseStorage(preferences, crypto);
    }

    @NotNull
    @Override
    public DatabasePassphraseStorage get() {
        // Both providers are read on each call, so each storage receives whatever instances the
        // providers supply at that time, whether shared or new.
        return newCredentials((SharedPreferences)this.preferencesProvider.get(), (Crypto)this.cryptoProvider.get());
    }

    public CredentialsProviderFactory(@NotNull Provider<SharedPreferences> preferencesProvider, @NotNull Provider<Crypto> cryptoProvider) {
        super();
        this.preferencesProvider = preferencesProvider;
        this.cryptoProvider = cryptoProvider;
    }
}
