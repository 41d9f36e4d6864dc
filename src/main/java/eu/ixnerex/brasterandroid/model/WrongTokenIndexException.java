package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;

/**
 * Exception that is thrown when the token index is wrong.
 */
public final class WrongTokenIndexException extends ErrorCodeException {
    /**
     * Always carries ErrorCode.WRONG_TOKEN_INDEX.
     */
    public WrongTokenIndexException(String errorDescription) {
        super(ErrorCode.WRONG_TOKEN_INDEX, errorDescription);
    }
}
