/*
 * Replacement for Conceal's com.facebook.android.crypto.keychain.AndroidConceal: the one Conceal
 * of the app (the JDK's javax.crypto does the work, see com.facebook.crypto.Crypto).
 */
package com.facebook.android.crypto.keychain;

import com.facebook.crypto.Conceal;

public class AndroidConceal extends Conceal {
    private static AndroidConceal instance;

    private AndroidConceal() {
        super(new com.facebook.crypto.util.NativeCryptoLibrary() {
        });
    }

    public static synchronized AndroidConceal get() {
        if (instance == null) {
            instance = new AndroidConceal();
        }
        return instance;
    }
}
