package eu.ixnerex.brasterandroid.crypto;

import io.requery.sql.Configuration;

/**
 * An opened database together with its requery configuration.
 */
public abstract class DatabaseSession {
    private final Configuration configuration;

    /**
     * The configuration is fixed at construction, and getConfiguration always returns this same
     * instance.
     */
    public DatabaseSession(Configuration configuration) {
        this.configuration = configuration;
    }

    public final Configuration getConfiguration() {
        return configuration;
    }

    /**
     * Performs clean up on the underlying database connection.
     */
    public abstract void close();
}
