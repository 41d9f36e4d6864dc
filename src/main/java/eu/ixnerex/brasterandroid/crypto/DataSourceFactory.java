/*
 * Contract for opening a named, password-protected database and returning its DatabaseSession.
 */
package eu.ixnerex.brasterandroid.crypto;

public interface DataSourceFactory {

    DatabaseSession open(String databaseName, String password);
}
