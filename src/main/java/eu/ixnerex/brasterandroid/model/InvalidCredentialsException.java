/*
 * A Throwable whose message is the error description passed in.
 */
package eu.ixnerex.brasterandroid.model;

public final class InvalidCredentialsException extends Throwable {
    public InvalidCredentialsException(String errorDescription) {
        super(errorDescription);
    }
}
