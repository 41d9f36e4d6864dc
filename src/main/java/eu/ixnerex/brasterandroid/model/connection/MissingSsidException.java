/*
 * Checked exception without message or cause, thrown when no SSID is readable.
 */
package eu.ixnerex.brasterandroid.model.connection;

public final class MissingSsidException extends Exception {}
