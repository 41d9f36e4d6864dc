/*
 * An error-code exception tagged UNSUPPORTED_OPERATION whose getMessage returns the text given to
 * the constructor; ProgressStep's default run throws it.
 */
package eu.ixnerex.brasterandroid.main.examination.flow.step;

import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;

public final class StepException extends ErrorCodeException {
    private final String message;

    @Override
    public String getMessage() {
        return this.message;
    }

    public StepException(String message) {
        super(ErrorCode.UNSUPPORTED_OPERATION, null, 2, null);
        this.message = message;
    }
}
