/*
 * ErrorCodeException tagged EXAMINATION_BAD_REQUEST that carries the caller's description along
 * with the code.
 */
package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;

public final class ExaminationBadRequestException extends ErrorCodeException {
    public ExaminationBadRequestException(String errorDescription) {
        super(ErrorCode.EXAMINATION_BAD_REQUEST, errorDescription);

    }
}
