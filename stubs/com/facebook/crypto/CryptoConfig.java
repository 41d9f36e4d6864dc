/*
 * Replacement for Conceal's com.facebook.crypto.CryptoConfig: the key and IV sizes of a Crypto.
 */
package com.facebook.crypto;

public enum CryptoConfig {
    /**
     * Only the 256-bit setting exists here; the library also has KEY_128.
     */
    KEY_256((byte) 2, 32, 12);

    final byte cipherId;
    final int keyLength;
    final int ivLength;

    CryptoConfig(byte cipherId, int keyLength, int ivLength) {
        this.cipherId = cipherId;
        this.keyLength = keyLength;
        this.ivLength = ivLength;
    }
}
