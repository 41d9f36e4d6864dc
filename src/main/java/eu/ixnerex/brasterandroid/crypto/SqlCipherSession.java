package eu.ixnerex.brasterandroid.crypto;

import io.requery.sql.Configuration;

/**
 * Session that closes the SQLCipher helper it was opened with.
 */
final class SqlCipherSession extends DatabaseSession {

    /**
     * Closing this session closes the helper, which ends the underlying SQLCipher connection.
     */
    private final DatabaseHelper helper;

    SqlCipherSession(DatabaseHelper helper, Configuration configuration) {
        super(configuration);
        this.helper = helper;
    }

    @Override
    public void close() {
        helper.close();
    }
}
