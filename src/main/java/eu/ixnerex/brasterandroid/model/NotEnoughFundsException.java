/*
 * Error-coded exception tagged NOT_ENOUGH_FUNDS that carries the server's error description as its
 * message.
 */
package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;

public final class NotEnoughFundsException extends ErrorCodeException {
    public NotEnoughFundsException(String errorDescription) {
        super(ErrorCode.NOT_ENOUGH_FUNDS, errorDescription);
    }
}
