/*
 * Plain Throwable whose message is the given error description.
 */
package eu.ixnerex.brasterandroid.model;

public final class UnknownApiException extends Throwable {
    public UnknownApiException(String errorDescription) {
        super(errorDescription);
    }
}
