/*
 * Checked Throwable subclass that carries no message, cause or extra state.
 */
package eu.ixnerex.brasterandroid.agreement;

public final class ExpiredSessionException extends Throwable {
}
