/*
 * Replacement for Conceal's com.facebook.crypto.Conceal: makes the Crypto and the key derivation
 * (both on the JDK's javax.crypto, see Crypto).
 */
package com.facebook.crypto;

import com.facebook.crypto.keychain.KeyChain;
import com.facebook.crypto.util.NativeCryptoLibrary;

public class Conceal {
    public final NativeCryptoLibrary nativeLibrary;

    protected Conceal(NativeCryptoLibrary nativeLibrary) {
        this.nativeLibrary = nativeLibrary;
    }

    public Crypto createCrypto256Bits(KeyChain keyChain) {
        return new Crypto(keyChain, nativeLibrary, CryptoConfig.KEY_256);
    }

    public PasswordBasedKeyDerivation createPasswordBasedKeyDerivation() {
        return new PasswordBasedKeyDerivation();
    }
}
