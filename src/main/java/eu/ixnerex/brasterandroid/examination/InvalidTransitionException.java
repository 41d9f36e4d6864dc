/*
 * Error signalled when the saved screen differs from the one expected.
 */
package eu.ixnerex.brasterandroid.examination;

public final class InvalidTransitionException extends Throwable {
    public InvalidTransitionException() {
        super("Invalid transition");
    }
}
