/*
 * Turns each open call into a new DatabaseHelper and a SqlCipherSession whose close closes that
 * helper.
 */
package eu.ixnerex.brasterandroid.crypto;

import android.content.Context;

import io.requery.meta.EntityModel;

import eu.ixnerex.brasterandroid.session2.DefaultRegistry;

import timber.log.Timber;

/**
 * Opens a SQLCipher-backed database built from DefaultRegistry.registry at the schema version in
 * DatabaseVersion.
 */
public final class SqlCipherDataSourceFactory implements DataSourceFactory {

    private final Context context;

    public SqlCipherDataSourceFactory(Context context) {
        this.context = context;
    }

    @Override
    public DatabaseSession open(final String databaseName, final String password) {
        // Every open uses the same entity model and schema version; when EncryptedDataStore.unlock
        // is the caller, the name and password arrive already hashed.
        EntityModel model = DefaultRegistry.registry;
        int version = DatabaseVersion.getVersion();
        DatabaseHelper helper = new DatabaseHelper(context, model,
                databaseName, password, version);

        Timber.d("Created data source");
        // The session carries the helper's configuration, which EncryptedDataStore uses to build
        // its entity store.
        return new SqlCipherSession(helper, helper.getConfiguration());
    }
}
