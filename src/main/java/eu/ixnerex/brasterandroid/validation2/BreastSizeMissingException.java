/*
 * Raised by BreastSizeValidator when a consumer's profile lacks a breast size.
 */
package eu.ixnerex.brasterandroid.validation2;

public final class BreastSizeMissingException extends Throwable {
    public BreastSizeMissingException() {
        super("User doesn't have a breast size set in the profile.");
    }
}
