/*
 * Error types for the device controller, each carrying an ErrorCode that the ErrorCodeException
 * base receives. Every subclass fixes its code at construction. All but ReasonError pass a
 * constant code. ReasonError takes its code from a wrapped FirmwareUpdateException and keeps that
 * exception for callers.
 */
package eu.ixnerex.device;

import androidx.annotation.NonNull;

import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;
import eu.ixnerex.camera.spec.InputMessage;
import eu.ixnerex.device.error.FirmwareUpdateException;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Defines possible error scenarios for the device controller.
 */
public abstract class ControllerError extends ErrorCodeException {

    private ControllerError(ErrorCode errorCode) {
        super(errorCode, null, 2, null);
    }

    /**
     * The marker argument is ignored, and the call goes straight to the private constructor, so
     * both paths build the same base.
     */
    public ControllerError(ErrorCode errorCode, DefaultConstructorMarker marker) {
        this(errorCode);
    }

    public static final class ControllerPausedError extends ControllerError {
        public ControllerPausedError() {
            super(ErrorCode.CONTROLLER_PAUSED);
        }
    }

    public static final class StateChangeFailedError extends ControllerError {
        public StateChangeFailedError() {
            super(ErrorCode.STATE_CHANGE_FAILED);
        }
    }

    public static final class UnexpectedMessageError extends ControllerError {
        /**
         * The message argument is not stored; only UNEXPECTED_MESSAGE reaches the base.
         */
        public UnexpectedMessageError(InputMessage inputMessage) {
            super(ErrorCode.UNEXPECTED_MESSAGE);
        }
    }

    public static final class ConnectionLostError extends ControllerError {
        public ConnectionLostError() {
            super(ErrorCode.CONNECTION_LOST);
        }
    }

    public static final class UserAbortedError extends ControllerError {
        public UserAbortedError() {
            super(ErrorCode.USER_ABORTED);
        }
    }

    public static final class ReasonError extends ControllerError {
        @NonNull
        private final FirmwareUpdateException reason;

        public ReasonError(@NonNull FirmwareUpdateException reason) {
            // Reusing the wrapped exception's code makes this error report the same code as the
            // firmware failure, while getReason still gives access to the full cause.
            super(reason.getErrorCode());
            this.reason = reason;
        }

        @NonNull
        public final FirmwareUpdateException getReason() {
            return this.reason;
        }
    }

    public static final class GripPressedError extends ControllerError {
        public GripPressedError() {
            super(ErrorCode.GRIP_PRESSED);
        }
    }

    public static final class GripReleasedError extends ControllerError {
        public GripReleasedError() {
            super(ErrorCode.GRIP_RELEASED);
        }
    }

    public static final class WifiTestTimeoutError extends ControllerError {
        public WifiTestTimeoutError() {
            super(ErrorCode.WIFI_TEST_TIMEOUT);
        }
    }
}
