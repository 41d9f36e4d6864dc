package eu.ixnerex.device.error;

import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;
import org.jetbrains.annotations.NotNull;

/**
 * Encapsulates frame errors caused by too high temperature.
 */
public abstract class HotFrameException extends ErrorCodeException {

    /**
     * Private constructor; FrameHotException is the only way to build one.
     */
    private HotFrameException(@NotNull ErrorCode code, @NotNull String message) {
        super(code, message);
    }

    /**
     * Thrown when the frame is too hot.
     */
    public static final class FrameHotException extends HotFrameException {
        /**
         * Unrelated to ImageException.FirstFrameTooHotException, which carries its own code.
         */
        public FrameHotException(@NotNull String message) {
            super(ErrorCode.FRAME_HOT, message);
        }
    }

}
