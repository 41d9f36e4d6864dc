/*
 * Replacement for Conceal's com.facebook.crypto.exception.KeyChainException: a key chain that
 * cannot give its keys.
 */
package com.facebook.crypto.exception;

public class KeyChainException extends RuntimeException { // unchecked: ExaminationPackageWriter calls the cipher without declaring it
    public KeyChainException(String message) {
        super(message);
    }
}
