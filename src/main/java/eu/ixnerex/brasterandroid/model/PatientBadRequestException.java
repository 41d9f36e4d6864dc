/*
 * Error-coded exception tagged PATIENT_BAD_REQUEST that carries the server's error description as
 * its message.
 */
package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;

public final class PatientBadRequestException extends ErrorCodeException {
    public PatientBadRequestException(String errorDescription) {
        super(ErrorCode.PATIENT_BAD_REQUEST, errorDescription);
    }
}
