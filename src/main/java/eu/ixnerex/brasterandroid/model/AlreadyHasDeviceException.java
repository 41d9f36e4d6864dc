package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;

/**
 * Exception that is thrown when a device is already assigned.
 */
public final class AlreadyHasDeviceException extends ErrorCodeException {
    /**
     * The error code is always ErrorCode.ALREADY_HAS_DEVICE.
     */
    public AlreadyHasDeviceException(String errorDescription) {
        super(ErrorCode.ALREADY_HAS_DEVICE, errorDescription);
    }
}
