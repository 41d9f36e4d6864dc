/*
 * ErrorCodeException tagged EXAMINATION_BELONGS_TO_DIFFERENT_USER that carries the caller's
 * description along with the code.
 */
package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;

public final class ExaminationBelongsToDifferentUserException extends ErrorCodeException {
    public ExaminationBelongsToDifferentUserException(String errorDescription) {
        super(ErrorCode.EXAMINATION_BELONGS_TO_DIFFERENT_USER, errorDescription);

    }
}
