/*
 * Declares an empty checked exception that carries no message or cause.
 */
package eu.ixnerex.brasterandroid.model.connection;

public final class NetworkUnavailableException extends Exception {}
