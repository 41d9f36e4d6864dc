/*
 * Checked exception that carries an ErrorCode along with an optional message, so callers can
 * branch on the code and log both.
 */
package eu.ixnerex.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class ErrorCodeException extends Exception {
    private final ErrorCode errorCode;
    private final String message;


    public ErrorCodeException(ErrorCode errorCode, String message) {
        super(message);
        Intrinsics.checkParameterIsNotNull(errorCode, "errorCode");
        this.errorCode = errorCode;
        this.message = message;
    }

    public final ErrorCode getErrorCode() {
        return this.errorCode;
    }


    /**
     * Returns the message stored by this class, which is null when none was given.
     */
    public String getMessage() {
        return this.message;
    }


    public String toString() {
        // e.g. ErrorCode(code=197, name=INVALID_CRC_32, message=null) when no message was given.
        return "ErrorCode(code=" + this.errorCode.getCode() + ", name=" + this.errorCode.name() + ", message=" + this.getMessage() + ")";
    }

    // Default-arguments constructor: bit 2 of the mask means no message was given
    public ErrorCodeException(ErrorCode errorCode, String message, int defaultMask, DefaultConstructorMarker marker) {
        this(errorCode, (defaultMask & 2) != 0 ? null : message);
    }

}
