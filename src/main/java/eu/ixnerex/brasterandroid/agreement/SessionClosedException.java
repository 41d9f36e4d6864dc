/*
 * Unchecked IllegalStateException subtype that adds no fields or message.
 */
package eu.ixnerex.brasterandroid.agreement;

public final class SessionClosedException extends IllegalStateException {
}
