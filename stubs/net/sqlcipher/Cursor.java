/*
 * Replacement for SQLCipher's net.sqlcipher.Cursor (SQLCipher's native library cannot load here):
 * the cursor of Android's own SQLite, as SQLiteDatabase.rawQuery hands it back.
 */
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
