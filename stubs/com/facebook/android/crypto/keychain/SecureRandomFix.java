/*
 * Replacement for Conceal's com.facebook.android.crypto.keychain.SecureRandomFix: the JDK's
 * SecureRandom needs no fix here.
 */
package com.facebook.android.crypto.keychain;

import java.security.SecureRandom;

public class SecureRandomFix {
    public static SecureRandom createLocalSecureRandom() {
        return new SecureRandom();
    }
}
