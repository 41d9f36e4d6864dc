/*
 * Replacement for SQLCipher's net.sqlcipher.database.SQLiteDatabase (its native library cannot
 * load here). The work is handed to Android's own SQLite (which Robolectric runs), so data is
 * really stored. The passphrase the app passes is checked against a PBKDF2 verifier kept in the
 * database (table cipher_key): a new database takes the passphrase it is first opened with, and an
 * existing one refuses any other passphrase, as SQLCipher does ("file is not a database").
 * Only the members the app and requery-android call.
 */
package net.sqlcipher.database;

import android.content.Context;
import android.database.CursorWrapper;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class SQLiteDatabase {

    public interface CursorFactory {
    }

    private static final int KDF_ITERATIONS = 10000;

    private final android.database.sqlite.SQLiteDatabase db;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    /** Nothing native to load: Android's SQLite is already there. */
    public static void loadLibs(Context context) {
    }

    /**
     * The factory argument is ignored here, while SQLCipher hands it on to create the cursors.
     */
    public static SQLiteDatabase openOrCreateDatabase(String path, String password, CursorFactory factory) {
        android.database.sqlite.SQLiteDatabase db;
        try {
            db = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(path, null);
        } catch (android.database.SQLException e) {
            throw translate(e);
        }
        try {
            checkPassphrase(db, password == null ? "" : password);
        } catch (RuntimeException e) {
            db.close();
            throw e;
        }
        return new SQLiteDatabase(db);
    }

    private static void checkPassphrase(android.database.sqlite.SQLiteDatabase db, String password) {
        // This table shows up in the app's own queries and schema listings, unlike SQLCipher,
        // which adds no table.
        db.execSQL("CREATE TABLE IF NOT EXISTS cipher_key (salt BLOB NOT NULL, hash BLOB NOT NULL)");
        android.database.Cursor cursor = db.rawQuery("SELECT salt, hash FROM cipher_key", null);
        try {
            if (cursor.moveToFirst()) {
                if (!MessageDigest.isEqual(cursor.getBlob(1), derive(password, cursor.getBlob(0)))) {
                    throw new SQLiteException("file is not a database");
                }
                return;
            }
        } finally {
            cursor.close();
        }
        // An empty passphrase leaves the database plain, as in SQLCipher.
        if (!password.isEmpty()) {
            byte[] salt = new byte[16];
            new SecureRandom().nextBytes(salt);
            db.execSQL("INSERT INTO cipher_key (salt, hash) VALUES (?, ?)",
                    new Object[]{salt, derive(password, salt)});
        }
    }

    private static byte[] derive(String password, byte[] salt) {
        try {
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, KDF_ITERATIONS, 256))
                    .getEncoded();
        } catch (GeneralSecurityException e) {
            throw new SQLiteException(e.toString());
        }
    }

    static SQLiteException translate(android.database.SQLException e) {
        // Only constraint violations get their own subclass; SQLCipher's other specific exception
        // subclasses all become plain SQLiteException here.
        if (e instanceof android.database.sqlite.SQLiteConstraintException) {
            return new SQLiteConstraintException(e.getMessage());
        }
        return new SQLiteException(e.getMessage());
    }

    /**
     * Package-private here, while SQLCipher's getVersion and setVersion are public.
     */
    int getVersion() {
        return db.getVersion();
    }

    void setVersion(int version) {
        db.setVersion(version);
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public boolean inTransaction() {
        return db.inTransaction();
    }

    public boolean isOpen() {
        return db.isOpen();
    }

    public boolean isReadOnly() {
        return db.isReadOnly();
    }

    public void close() {
        db.close();
    }

    public void execSQL(String sql) {
        try {
            db.execSQL(sql);
        } catch (android.database.SQLException e) {
            throw translate(e);
        }
    }

    public net.sqlcipher.Cursor rawQuery(String sql, String[] selectionArgs) {
        try {
            return new SqlCipherCursor(db.rawQuery(sql, selectionArgs));
        } catch (android.database.SQLException e) {
            throw translate(e);
        }
    }

    public SQLiteStatement compileStatement(String sql) {
        try {
            return new SQLiteStatement(db.compileStatement(sql));
        } catch (android.database.SQLException e) {
            throw translate(e);
        }
    }

    private static final class SqlCipherCursor extends CursorWrapper implements net.sqlcipher.Cursor {
        SqlCipherCursor(android.database.Cursor cursor) {
            super(cursor);
        }
    }
}
