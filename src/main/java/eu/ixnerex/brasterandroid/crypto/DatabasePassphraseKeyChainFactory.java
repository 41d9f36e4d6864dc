/*
 * Dagger factory that builds a PasswordKeyChain from a Conceal and a SecureRandom. get pulls both
 * from their providers and calls newInstance, so each get constructs a new keychain; create wraps
 * the two providers in a new factory.
 */
package eu.ixnerex.brasterandroid.crypto;

import com.facebook.crypto.Conceal;

import java.security.SecureRandom;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabasePassphraseKeyChainFactory implements Factory<PasswordKeyChain> {

    public DatabasePassphraseKeyChainFactory(Provider<Conceal> concealProvider, Provider<SecureRandom> randomProvider) {
        this.concealProvider = concealProvider;
        this.randomProvider = randomProvider;
    }

    @Override
    public PasswordKeyChain get() {
        return newInstance(this.concealProvider.get(), this.randomProvider.get());
    }

    public static DatabasePassphraseKeyChainFactory create(Provider<Conceal> concealProvider, Provider<SecureRandom> randomProvider) {
        return new DatabasePassphraseKeyChainFactory(concealProvider, randomProvider);
    }

    /**
     * Usable directly when the Conceal and SecureRandom are already in hand, bypassing the
     * providers.
     */
    public static PasswordKeyChain newInstance(Conceal conceal, SecureRandom random) {
        return new PasswordKeyChain(conceal, random);
    }

    private final Provider<Conceal> concealProvider;
    private final Provider<SecureRandom> randomProvider;

}
