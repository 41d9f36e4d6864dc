package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;

/**
 * Exception that is thrown when there is no access to the unit.
 */
public final class UnitNoAccessException extends ErrorCodeException {
    /**
     * The error code is always ErrorCode.UNIT_NO_ACCESS.
     */
    public UnitNoAccessException(String errorDescription) {
        super(ErrorCode.UNIT_NO_ACCESS, errorDescription);
    }
}
