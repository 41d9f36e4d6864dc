/*
 * Dagger factory that builds an AlternatePasswordKeyChain, the type DatabaseKeyManager receives as
 * its password keychain, from a Conceal and a SecureRandom. get draws both from their providers on
 * each call and passes them to newInstance, which constructs a new keychain every time.
 */
package eu.ixnerex.brasterandroid.crypto;

import com.facebook.crypto.Conceal;

import java.security.SecureRandom;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordKeyChainFactory implements Factory<AlternatePasswordKeyChain> {

    public PasswordKeyChainFactory(Provider<Conceal> concealProvider, Provider<SecureRandom> randomProvider) {
        this.concealProvider = concealProvider;
        this.randomProvider = randomProvider;
    }

    @Override
    public AlternatePasswordKeyChain get() {
        return newInstance(this.concealProvider.get(), this.randomProvider.get());
    }

    /**
     * Returns a new factory on each call; nothing here caches instances.
     */
    public static PasswordKeyChainFactory create(Provider<Conceal> concealProvider, Provider<SecureRandom> randomProvider) {
        return new PasswordKeyChainFactory(concealProvider, randomProvider);
    }

    public static AlternatePasswordKeyChain newInstance(Conceal conceal, SecureRandom random) {
        return new AlternatePasswordKeyChain(conceal, random);
    }

    private final Provider<Conceal> concealProvider;
    private final Provider<SecureRandom> randomProvider;

}
