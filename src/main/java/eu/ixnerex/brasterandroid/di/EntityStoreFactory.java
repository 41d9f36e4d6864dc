/*
 * Produces a Conceal Crypto through CryptoModule2.provideCryptoWrapper, combining the Conceal
 * instance, an AlternatePasswordKeyChain and AppSettings. It takes the same three input types as
 * SecureCryptoFactory but calls a different module method, so the two can yield differently built
 * Crypto objects. get() resolves the three providers on each call and forwards them to the static
 * provideEntityStore, which rejects a null result.
 */
package eu.ixnerex.brasterandroid.di;

import com.facebook.crypto.Conceal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import eu.ixnerex.brasterandroid.settings.AppSettings;
import eu.ixnerex.brasterandroid.crypto.AlternatePasswordKeyChain;
import javax.inject.Provider;

public final class EntityStoreFactory implements Factory<com.facebook.crypto.Crypto> {
    private final CryptoModule2 module;
    private final Provider<Conceal> conceal;
    private final Provider<AlternatePasswordKeyChain> keyProvider;
    private final Provider<AppSettings> configProvider;

    public EntityStoreFactory(CryptoModule2 module, Provider<Conceal> conceal, Provider<AlternatePasswordKeyChain> keyProvider, Provider<AppSettings> configProvider) {
        this.module = module;
        this.conceal = conceal;
        this.keyProvider = keyProvider;
        this.configProvider = configProvider;
    }

    public static EntityStoreFactory create(CryptoModule2 module, Provider<Conceal> conceal, Provider<AlternatePasswordKeyChain> keyProvider, Provider<AppSettings> configProvider) {
        return new EntityStoreFactory(module, conceal, keyProvider, configProvider);
    }

    public static com.facebook.crypto.Crypto provideEntityStore(CryptoModule2 module, Conceal conceal, AlternatePasswordKeyChain keyChain, AppSettings settings) {
        com.facebook.crypto.Crypto entityStore = module.provideCryptoWrapper(conceal, keyChain, settings);
        Preconditions.checkNotNull(entityStore, "Cannot return null from a non-@Nullable @Provides method");
        // The cast is to the type entityStore already has, so it changes nothing at run time.
        return (com.facebook.crypto.Crypto)entityStore;
    }

    @Override
    public com.facebook.crypto.Crypto get() {
        // The providers are resolved in parameter order: conceal, then the key chain, then
        // settings.
        return provideEntityStore(this.module, (Conceal)this.conceal.get(), (AlternatePasswordKeyChain)this.keyProvider.get(), (AppSettings)this.configProvider.get());
    }
}
