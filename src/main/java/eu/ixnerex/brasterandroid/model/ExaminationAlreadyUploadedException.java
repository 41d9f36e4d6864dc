/*
 * ErrorCodeException tagged EXAMINATION_ALREADY_UPLOADED that carries the caller's description
 * along with the code.
 */
package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;

public final class ExaminationAlreadyUploadedException extends ErrorCodeException {
    public ExaminationAlreadyUploadedException(String errorDescription) {
        super(ErrorCode.EXAMINATION_ALREADY_UPLOADED, errorDescription);

    }
}
