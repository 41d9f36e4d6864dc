/*
 * Defines a closed family of camera-configuration errors: the private base constructor means only
 * nested subclasses can extend it, and each subclass fixes the error code so callers pass only a
 * message.
 */
package eu.ixnerex.device.error;

import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;
import org.jetbrains.annotations.NotNull;

/**
 * Encapsulates camera configuration related errors.
 */
public abstract class CameraConfigException extends ErrorCodeException {

    private CameraConfigException(@NotNull ErrorCode code, @NotNull String message) {
        super(code, message);
    }

    /**
     * Thrown when camera configuration is missing.
     */
    public static final class MissingCameraConfigException extends CameraConfigException {
        public MissingCameraConfigException(@NotNull String message) {
            super(ErrorCode.NO_CAMERA_CONFIG, message);
        }
    }

}
