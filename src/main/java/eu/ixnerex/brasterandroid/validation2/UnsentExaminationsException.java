/*
 * Raised by UnsentLimitCombiner once the unsent count reaches the offline limit.
 */
package eu.ixnerex.brasterandroid.validation2;

public final class UnsentExaminationsException extends Throwable {
    public UnsentExaminationsException(int offlineLimit) {
        super("Unsent examinations limit reached (" + offlineLimit + ")!");
    }
}
