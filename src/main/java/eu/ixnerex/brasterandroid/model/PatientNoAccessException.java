package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;

/**
 * Exception that is thrown when there is no access to the patient.
 */
public final class PatientNoAccessException extends ErrorCodeException {
    /**
     * The error code is fixed; only the description varies.
     */
    public PatientNoAccessException(String errorDescription) {
        super(ErrorCode.PATIENT_NO_ACCESS, errorDescription);
    }
}
