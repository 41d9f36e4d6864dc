/*
 * Replacement for SQLCipher's net.sqlcipher.database.SQLiteOpenHelper: opens (or creates) the
 * named database under the app's database directory with the passphrase the caller passes, and
 * runs onCreate / onUpgrade by the schema version, then onOpen.
 */
package net.sqlcipher.database;

import android.content.Context;

import java.io.File;

public abstract class SQLiteOpenHelper {
    private final Context context;
    private final String name;
    private final int version;
    private SQLiteDatabase database;

    /**
     * The factory is ignored here, while SQLCipher's helper passes it on when opening.
     */
    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        this.context = context;
        this.name = name;
        this.version = version;
    }

    public synchronized SQLiteDatabase getWritableDatabase(String password) {
        if (database != null && database.isOpen()) {
            return database;
        }
        String path = ":memory:";
        if (name != null) {
            File file = context.getDatabasePath(name);
            file.getParentFile().mkdirs();
            path = file.getPath();
        }
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path, password, null);
        try {
            onConfigure(db);
            int current = db.getVersion();
            if (current != version) {
                db.beginTransaction();
                try {
                    if (current == 0) {
                        onCreate(db);
                    } else if (current < version) {
                        onUpgrade(db, current, version);
                    } else {
                        throw new SQLiteException("Can't downgrade database from version " + current + " to " + version);
                    }
                    db.setVersion(version);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
            onOpen(db);
        } catch (RuntimeException e) {
            db.close();
            throw e;
        }
        database = db;
        return db;
    }

    public SQLiteDatabase getReadableDatabase(String password) {
        // Always the writable database, with no read-only fallback like the one SQLCipher's helper
        // tries.
        return getWritableDatabase(password);
    }

    public synchronized void close() {
        if (database != null) {
            database.close();
            database = null;
        }
    }

    public void onConfigure(SQLiteDatabase db) {
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public void onOpen(SQLiteDatabase db) {
    }
}
