/*
 * Replacement for Conceal's com.facebook.crypto.exception.CryptoInitializationException
 * (Conceal's native library cannot load here; the JDK's javax.crypto does the work).
 */
package com.facebook.crypto.exception;

public class CryptoInitializationException extends Exception {
    public CryptoInitializationException(Throwable cause) {
        super(cause);
    }
}
