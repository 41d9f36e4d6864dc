/*
 * Raised by CreditsValidator when a consumer has no examinations left.
 */
package eu.ixnerex.brasterandroid.validation2;

public final class NoActiveServiceException extends Throwable {
    public NoActiveServiceException() {
        super("User doesn't have an active service!");
    }
}
