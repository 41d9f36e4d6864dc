/*
 * Defines the unchecked exception raised when login finds the app version rejected; it always
 * carries the same fixed message.
 */
package eu.ixnerex.brasterandroid.agreement;

/**
 * Thrown during login when the server reports that this app version is no longer supported.
 */
public final class UnsupportedAppVersionException extends RuntimeException {
    public UnsupportedAppVersionException() {
        super("This application version is not supported");
    }
}
