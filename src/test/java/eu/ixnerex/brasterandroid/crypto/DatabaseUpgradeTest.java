/*
 * Writes a version 5 SQLCipher database by hand with one unsent examination. It then opens the
 * database through SqlCipherDataSourceFactory and reads it with requery, checking that the row
 * kept its examinationId and has a null unit id.
 */
package eu.ixnerex.brasterandroid.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import eu.ixnerex.brasterandroid.sync.UnsentExamination;

import io.requery.Persistable;
import io.requery.meta.QueryAttribute;
import io.requery.sql.EntityDataStore;

import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A version 5 database is upgraded in place: its unsent examinations stay and gain the new columns. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseUpgradeTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void versionFiveKeepsItsUnsentExaminations() {
        // The databases directory may not exist yet under Robolectric, and openOrCreateDatabase
        // needs it in order to create the file.
        context.getDatabasePath("old").getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("old").getPath(), "key", null);
        old.execSQL("CREATE TABLE DeviceCredentials (ssid TEXT PRIMARY KEY, password TEXT)");
        old.execSQL("CREATE TABLE UnsentExamination (rowid INTEGER PRIMARY KEY AUTOINCREMENT, examinationPackage TEXT, examinationId TEXT)");
        // Only examinationId is set; rowid comes from AUTOINCREMENT and examinationPackage stays
        // null.
        old.execSQL("INSERT INTO UnsentExamination (examinationId) VALUES ('exam-1')");
        // The schema version lives in SQLite's user_version; 5 is the version the test's name
        // refers to.
        old.execSQL("PRAGMA user_version = 5");
        old.close();

        // Opened under the same name and key it was created with; this open is where the upgrade
        // in place happens.
        DatabaseSession session = new SqlCipherDataSourceFactory(context).open("old", "key");
        EntityDataStore<Persistable> store = new EntityDataStore<>(session.getConfiguration());
        List<UnsentExamination> unsent = store.select(UnsentExamination.class, new QueryAttribute[0]).get().toList();

        assertEquals(1, unsent.size());
        assertEquals("exam-1", unsent.get(0).getExaminationId());
        // The unit id is one of the new columns, so the row kept from version 5 has no value in
        // it.
        assertNull(unsent.get(0).getUnitId());
        store.close();
        session.close();
    }
}
