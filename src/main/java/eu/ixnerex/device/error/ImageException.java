package eu.ixnerex.device.error;

import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;
import org.jetbrains.annotations.NotNull;

/**
 * Encapsulates image errors.
 */
public abstract class ImageException extends ErrorCodeException {

    /**
     * Private, so only the three nested image errors exist.
     */
    private ImageException(@NotNull ErrorCode code, @NotNull String message) {
        super(code, message);
    }

    /**
     * Thrown when a minimum acceptable number of valid images is not reached.
     */
    public static final class NotEnoughImagesException extends ImageException {
        /**
         * NOT_ENOUGH_IMAGES, as opposed to TIMEOUT_BUT_ENOUGH_IMAGES below, where enough were
         * collected.
         */
        public NotEnoughImagesException(@NotNull String message) {
            super(ErrorCode.NOT_ENOUGH_IMAGES, message);
        }
    }

    /**
     * Thrown when the first frame is too hot.
     */
    public static final class FirstFrameTooHotException extends ImageException {
        public FirstFrameTooHotException(@NotNull String message) {
            super(ErrorCode.FIRST_FRAME_TOO_HOT, message);
        }
    }

    /**
     * Thrown when recording times out but the number of valid images is enough.
     */
    public static final class TimeoutImagesException extends ImageException {
        /**
         * The recording stopped on timeout yet met the minimum; callers may treat this differently
         * from a plain failure.
         */
        public TimeoutImagesException(@NotNull String message) {
            super(ErrorCode.TIMEOUT_BUT_ENOUGH_IMAGES, message);
        }
    }

}
