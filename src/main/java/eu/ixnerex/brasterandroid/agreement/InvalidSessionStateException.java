/*
 * Unchecked IllegalStateException subclass with no message or added state.
 */
package eu.ixnerex.brasterandroid.agreement;

public final class InvalidSessionStateException extends IllegalStateException {
}
