/*
 * Error raised when a user profile lacks accepted agreements; it carries the NOT_AGREED error code
 * and a fixed message.
 */
package eu.ixnerex.brasterandroid.agreement;

import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;

public final class NotAgreedException extends ErrorCodeException {
    public NotAgreedException() {
        super(ErrorCode.NOT_AGREED, "User doesn't have accepted agreements");
    }
}
