package eu.ixnerex.brasterandroid.crypto;

/**
 * Schema version of the encrypted database.
 */
public final class DatabaseVersion {

    /**
     * Raising this number makes DatabaseHelper.onUpgrade run on existing databases.
     */
    private static final int version = 8;

    public static final int getVersion() {
        return version;
    }
}
