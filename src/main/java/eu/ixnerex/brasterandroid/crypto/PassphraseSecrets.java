/*
 * Holds fixed constants (a salt length of 12, a key size of 32 and a secret string), exposed only
 * through static getters.
 */
package eu.ixnerex.brasterandroid.crypto;

public final class PassphraseSecrets {

    public static final int getSaltLength() {
        return saltLength;
    }

    public static final int getKeySize() {
        return keySize;
    }

    public static final String getSecret() {
        return secret;
    }

    private static final int saltLength = 12;
    private static final int keySize = 32;
    private static final String secret = "REPLACE_WITH_PASSPHRASE_SECRET";
}
