/*
 * Replacement for Conceal's com.facebook.crypto.util.NativeCryptoLibrary: here the JDK's
 * javax.crypto does the work, so there is no native library to load.
 */
package com.facebook.crypto.util;

public interface NativeCryptoLibrary {
}
