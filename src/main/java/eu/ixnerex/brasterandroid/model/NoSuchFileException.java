/*
 * An ErrorCodeException that always carries INVALID_FILE, which ManualStorage.classifyError
 * reports. findManualFile raises it when no manual is stored.
 */
package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;

/**
 * Exception that is thrown when the requested file (the manual) does not exist on the server.
 */
public final class NoSuchFileException extends ErrorCodeException {
    public NoSuchFileException(String errorDescription) {
        super(ErrorCode.INVALID_FILE, errorDescription);
    }
}
