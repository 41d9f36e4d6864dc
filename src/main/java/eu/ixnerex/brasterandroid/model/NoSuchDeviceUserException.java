/*
 * Error-coded exception tagged NO_SUCH_DEVICE_USER that carries the server's error description as
 * its message.
 */
package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;

public final class NoSuchDeviceUserException extends ErrorCodeException {
    public NoSuchDeviceUserException(String errorDescription) {
        super(ErrorCode.NO_SUCH_DEVICE_USER, errorDescription);
    }
}
