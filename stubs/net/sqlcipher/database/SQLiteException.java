/*
 * Replacement for SQLCipher's net.sqlcipher.database.SQLiteException: what the replacement
 * SQLiteDatabase throws when Android's SQLite fails or the passphrase is wrong.
 */
package net.sqlcipher.database;

/**
 * Unlike SQLCipher's, this is not an android.database.SQLException.
 */
public class SQLiteException extends RuntimeException {
    public SQLiteException(String message) {
        super(message);
    }
}
