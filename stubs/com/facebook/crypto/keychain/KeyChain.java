/*
 * Replacement for Conceal's com.facebook.crypto.keychain.KeyChain: where Crypto takes its key and
 * its fresh IVs from.
 */
package com.facebook.crypto.keychain;

import com.facebook.crypto.exception.KeyChainException;

public interface KeyChain {
    byte[] getCipherKey() throws KeyChainException;

    byte[] getMacKey() throws KeyChainException;

    byte[] getNewIV() throws KeyChainException;

    void destroyKeys();
}
