package eu.ixnerex.brasterandroid.crypto;

/**
 * Thrown when the encrypted data store is used before it was unlocked.
 */
public final class DatabaseNotOpenException extends IllegalStateException {
}
