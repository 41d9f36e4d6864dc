/*
 * Replacement for SQLCipher's net.sqlcipher.database.SQLiteConstraintException: a constraint
 * violation reported by Android's SQLite.
 */
package net.sqlcipher.database;

public class SQLiteConstraintException extends SQLiteException {
    public SQLiteConstraintException(String message) {
        super(message);
    }
}
