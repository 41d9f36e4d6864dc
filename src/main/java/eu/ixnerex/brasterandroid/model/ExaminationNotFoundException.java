/*
 * ErrorCodeException tagged EXAMINATION_NOT_FOUND that carries the caller's description along with
 * the code.
 */
package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;

public final class ExaminationNotFoundException extends ErrorCodeException {
    public ExaminationNotFoundException(String errorDescription) {
        super(ErrorCode.EXAMINATION_NOT_FOUND, errorDescription);

    }
}
