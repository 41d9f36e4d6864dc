/*
 * ErrorCodeException tagged PATIENT_NO_PERMISSION that carries the caller's description along with
 * the code.
 */
package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;

public final class PatientNoPermissionException extends ErrorCodeException {
    public PatientNoPermissionException(String errorDescription) {
        super(ErrorCode.PATIENT_NO_PERMISSION, errorDescription);

    }
}
