/*
 * Creates a Conceal Crypto through CryptoModule2.provideCrypto from the Conceal instance, an
 * AlternatePasswordKeyChain and AppSettings. It shares its inputs with EntityStoreFactory, which
 * calls provideCryptoWrapper instead. It differs from CryptoFactory, which uses a PasswordKeyChain
 * and provideDatabaseCrypto. get() reads all three providers on each call, and the static
 * provideCrypto turns a null result into a NullPointerException.
 */
package eu.ixnerex.brasterandroid.di;

import com.facebook.crypto.Conceal;
import com.facebook.crypto.Crypto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import eu.ixnerex.brasterandroid.settings.AppSettings;
import eu.ixnerex.brasterandroid.crypto.AlternatePasswordKeyChain;
import javax.inject.Provider;

public final class SecureCryptoFactory implements Factory<Crypto> {
    private final CryptoModule2 module;
    private final Provider<Conceal> conceal;
    private final Provider<AlternatePasswordKeyChain> keyProvider;
    private final Provider<AppSettings> configProvider;

    public SecureCryptoFactory(CryptoModule2 module, Provider<Conceal> conceal, Provider<AlternatePasswordKeyChain> keyProvider, Provider<AppSettings> configProvider) {
        this.module = module;
        this.conceal = conceal;
        this.keyProvider = keyProvider;
        this.configProvider = configProvider;
    }

    public static SecureCryptoFactory create(CryptoModule2 module, Provider<Conceal> conceal, Provider<AlternatePasswordKeyChain> keyProvider, Provider<AppSettings> configProvider) {
        return new SecureCryptoFactory(module, conceal, keyProvider, configProvider);
    }

    public static Crypto provideCrypto(CryptoModule2 module, Conceal conceal, AlternatePasswordKeyChain keyChain, AppSettings settings) {
        Crypto crypto = module.provideCrypto(conceal, keyChain, settings);
        Preconditions.checkNotNull(crypto, "Cannot return null from a non-@Nullable @Provides method");
        return crypto;
    }

    @Override
    public Crypto get() {
        // Arguments are resolved left to right: conceal, then the key chain, then settings.
        return provideCrypto(this.module, (Conceal)this.conceal.get(), (AlternatePasswordKeyChain)this.keyProvider.get(), (AppSettings)this.configProvider.get());
    }
}
