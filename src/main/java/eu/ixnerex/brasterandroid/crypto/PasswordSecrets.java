/*
 * Holds fixed constants (an IV length of 12, a tag length of 32 and a seed string), readable only
 * through static getters.
 */
package eu.ixnerex.brasterandroid.crypto;

public final class PasswordSecrets {

    public static final int getIvLength() {
        return ivLength;
    }

    public static final int getTagLength() {
        return tagLength;
    }

    public static final String getSeed() {
        return seed;
    }

    private static final int ivLength = 12;
    private static final int tagLength = 32;
    private static final String seed = "REPLACE_WITH_PASSWORD_SEED";
}
