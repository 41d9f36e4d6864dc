/*
 * Replacement for Conceal's com.facebook.crypto.Crypto (its native library cannot load here).
 * The real work is handed to the JDK's javax.crypto: AES-GCM under the key the key chain gives,
 * with a fresh IV from the key chain and the entity name as authenticated data. Layout of the
 * output: version byte, cipher id byte, IV, cipher text, 16-byte tag. Data read back under another
 * key or entity fails with an IOException. Only the members the app calls.
 */
package com.facebook.crypto;

import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;
import com.facebook.crypto.keychain.KeyChain;
import com.facebook.crypto.util.NativeCryptoLibrary;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Crypto {
    private static final byte VERSION = 1;
    private static final int TAG_BITS = 128;

    private final KeyChain keyChain;
    private final CryptoConfig config;

    public Crypto(KeyChain keyChain, NativeCryptoLibrary nativeLibrary, CryptoConfig config) {
        // nativeLibrary is ignored here; the library's Crypto checks that its native code is
        // loaded and throws CryptoInitializationException when it is not.
        this.keyChain = keyChain;
        this.config = config;
    }

    /**
     * encryptionBuffer is ignored here; the library's stream uses it as its working buffer.
     */
    public OutputStream getCipherOutputStream(OutputStream cipherStream, Entity entity, byte[] encryptionBuffer)
            throws IOException, CryptoInitializationException, KeyChainException {
        byte[] iv = keyChain.getNewIV();
        if (iv.length != config.ivLength) {
            throw new KeyChainException("IV must be " + config.ivLength + " bytes");
        }
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, iv, entity);
        cipherStream.write(VERSION);
        cipherStream.write(config.cipherId);
        cipherStream.write(iv);
        return new CipherOutputStream(cipherStream, cipher);
    }

    public byte[] encrypt(byte[] plainTextBytes, Entity entity)
            throws KeyChainException, CryptoInitializationException, IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (OutputStream out = getCipherOutputStream(bytes, entity, null)) {
            out.write(plainTextBytes);
        }
        return bytes.toByteArray();
    }

    public byte[] decrypt(byte[] cipherTextBytes, Entity entity)
            throws KeyChainException, CryptoInitializationException, IOException {
        int header = 2 + config.ivLength;
        if (cipherTextBytes.length < header + TAG_BITS / 8
                || cipherTextBytes[0] != VERSION || cipherTextBytes[1] != config.cipherId) {
            throw new IOException("Unexpected crypto header");
        }
        byte[] iv = java.util.Arrays.copyOfRange(cipherTextBytes, 2, header);
        try {
            return cipher(Cipher.DECRYPT_MODE, iv, entity)
                    .doFinal(cipherTextBytes, header, cipherTextBytes.length - header);
        } catch (GeneralSecurityException e) {
            throw new IOException("Decryption failed", e);
        }
    }

    private Cipher cipher(int mode, byte[] iv, Entity entity)
            throws KeyChainException, CryptoInitializationException {
        byte[] key = keyChain.getCipherKey();
        if (key.length != config.keyLength) {
            throw new KeyChainException("Key must be " + config.keyLength + " bytes");
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, iv));
            cipher.updateAAD(entity.getBytes());
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new CryptoInitializationException(e);
        }
    }
}
