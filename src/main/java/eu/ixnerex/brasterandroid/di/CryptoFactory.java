/*
 * Builds a Conceal Crypto from two inputs: the Conceal entry point and a PasswordKeyChain. get()
 * resolves both providers at call time and passes them to the static provideDeviceCrypto, which
 * delegates to CryptoModule2.provideDatabaseCrypto and rejects a null result with
 * NullPointerException.
 */
package eu.ixnerex.brasterandroid.di;

import com.facebook.crypto.Conceal;
import com.facebook.crypto.Crypto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import eu.ixnerex.brasterandroid.crypto.PasswordKeyChain;
import javax.inject.Provider;

public final class CryptoFactory implements Factory<Crypto> {
    private final CryptoModule2 module;
    private final Provider<Conceal> conceal;
    private final Provider<PasswordKeyChain> deviceKeysProvider;

    public CryptoFactory(CryptoModule2 module, Provider<Conceal> conceal, Provider<PasswordKeyChain> deviceKeysProvider) {
        this.module = module;
        this.conceal = conceal;
        this.deviceKeysProvider = deviceKeysProvider;
    }

    public static CryptoFactory create(CryptoModule2 module, Provider<Conceal> conceal, Provider<PasswordKeyChain> deviceKeysProvider) {
        return new CryptoFactory(module, conceal, deviceKeysProvider);
    }

    public static Crypto provideDeviceCrypto(CryptoModule2 module, Conceal conceal, PasswordKeyChain deviceKeysProvider) {
        Crypto crypto = module.provideDatabaseCrypto(conceal, deviceKeysProvider);
        Preconditions.checkNotNull(crypto, "Cannot return null from a non-@Nullable @Provides method");
        return crypto;
    }

    @Override
    public Crypto get() {
        // The providers are read on every call, conceal first and then the key chain; this factory
        // keeps no Crypto of its own.
        return provideDeviceCrypto(this.module, (Conceal)this.conceal.get(), (PasswordKeyChain)this.deviceKeysProvider.get());
    }
}
