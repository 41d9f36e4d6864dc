package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;

/**
 * Exception that is thrown when there is no such device.
 */
public final class NoSuchDeviceException extends ErrorCodeException {
    /**
     * The error code is always ErrorCode.NO_SUCH_DEVICE.
     */
    public NoSuchDeviceException(String errorDescription) {
        super(ErrorCode.NO_SUCH_DEVICE, errorDescription);
    }
}
