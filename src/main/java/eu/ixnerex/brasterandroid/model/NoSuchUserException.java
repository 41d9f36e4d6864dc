/*
 * Plain Throwable carrying the error description; ResetPasswordErrorFunction creates it.
 */
package eu.ixnerex.brasterandroid.model;

public final class NoSuchUserException extends Throwable {
    public NoSuchUserException(String errorDescription) {
        super(errorDescription);
    }
}
