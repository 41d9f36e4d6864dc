/*
 * Replacement for Conceal's com.facebook.crypto.PasswordBasedKeyDerivation: PBKDF2 with
 * HMAC-SHA256 from the JDK, over the password, salt and key length the caller sets.
 */
package com.facebook.crypto;

import java.security.GeneralSecurityException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class PasswordBasedKeyDerivation {
    /**
     * Fixed at 4096 here; Conceal's class also lets setIterations change it.
     */
    private static final int ITERATIONS = 4096;

    private int keyLengthInBytes = 16;
    private byte[] salt;
    private String password;

    PasswordBasedKeyDerivation() {
    }

    public PasswordBasedKeyDerivation setKeyLengthInBytes(int keyLengthInBytes) {
        this.keyLengthInBytes = keyLengthInBytes;
        return this;
    }

    public PasswordBasedKeyDerivation setSalt(byte[] salt) {
        this.salt = salt;
        return this;
    }

    public PasswordBasedKeyDerivation setPassword(String password) {
        this.password = password;
        return this;
    }

    public byte[] generate() {
        // A missing salt throws here, where Conceal's class draws a random one instead.
        if (password == null || salt == null) {
            throw new IllegalStateException("Password and salt must be set");
        }
        try {
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, ITERATIONS, keyLengthInBytes * 8))
                    .getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
