/*
 * Runs the SQLCipher-backed requery database source and adds hand-written migration steps for
 * databases at schema version 5. On an upgrade from 5 it drops two tables, adds one column to the
 * device credentials table and three columns to the unsent examination table. It then lets the
 * requery base class finish the upgrade. Upgrades from any other version go straight to the base
 * class.
 */
package eu.ixnerex.brasterandroid.crypto;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;

import eu.ixnerex.brasterandroid.credentials.DeviceCredentials;
import eu.ixnerex.brasterandroid.credentials.DeviceCredentialsEntity;
import eu.ixnerex.brasterandroid.profile.UserProfile;
import eu.ixnerex.brasterandroid.sync.UnsentExamination;
import eu.ixnerex.brasterandroid.sync.UnsentExaminationEntity;

import io.requery.android.sqlcipher.SqlCipherDatabaseSource;
import io.requery.meta.EntityModel;

import timber.log.Timber;

public final class DatabaseHelper extends SqlCipherDatabaseSource {
    public DatabaseHelper(Context context, EntityModel model, String name,
                          String password, int version) {
        super(context, model, name, password, version);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only an old version of exactly 5 triggers the manual steps; a database at 4 or 6 skips
        // them.
        if (oldVersion == 5) {
            Timber.d("Update db to version " + newVersion);
            StringBuilder builder;

            // Dropping database structure:
            db.execSQL("DROP TABLE IF EXISTS " + UserProfile.class.getSimpleName());
            db.execSQL("DROP TABLE IF EXISTS RefreshToken");

            // UPDATING DEVICE CREDENTIALS TABLE:
            builder = new StringBuilder();
            // Table names come from the entity classes' simple names, so renaming those classes
            // changes which table the SQL targets. SQLite's ALTER TABLE adds one column per
            // statement, so each column gets its own statement.
            builder.append("ALTER TABLE ")
                    .append(DeviceCredentials.class.getSimpleName())
                    .append(" ADD COLUMN ")
                    .append(DeviceCredentialsEntity.EXPIRATION_DATE.getName())
                    .append(" TEXT DEFAULT 0");
            db.execSQL(builder.toString());

            // UPDATING UNSENT EXAMINATION TABLE:
            builder = new StringBuilder();
            builder.append("ALTER TABLE ")
                    .append(UnsentExamination.class.getSimpleName())
                    .append(" ADD COLUMN ")
                    .append(UnsentExaminationEntity.UNIT_ID.getName());
            db.execSQL(builder.toString());

            builder = new StringBuilder();
            builder.append("ALTER TABLE ")
                    .append(UnsentExamination.class.getSimpleName())
                    .append(" ADD COLUMN ")
                    .append(UnsentExaminationEntity.SELECTED_PATIENT.getName());
            db.execSQL(builder.toString());

            builder = new StringBuilder();
            builder.append("ALTER TABLE ")
                    .append(UnsentExamination.class.getSimpleName())
                    .append(" ADD COLUMN ")
                    .append(UnsentExaminationEntity.TEST_PACKAGE.getName());
            db.execSQL(builder.toString());
        }

        // Runs after the manual statements for every version pair, so the base upgrade sees the
        // schema as already altered.
        super.onUpgrade(db, oldVersion, newVersion);
    }
}
