package eu.ixnerex.device.error;

import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;
import org.jetbrains.annotations.NotNull;

/**
 * Encapsulates Frame errors.
 */
public abstract class FrameException extends ErrorCodeException {

    /**
     * Private, so the set of frame errors and their codes is fixed by the nested classes.
     */
    private FrameException(@NotNull ErrorCode code, @NotNull String message) {
        super(code, message);
    }

    /**
     * Thrown when an invalid data packet is received.
     */
    public static final class WrongIncomingPacketException extends FrameException {
        /**
         * Always WRONG_INCOMING_PACKET; the message should describe what was wrong with the
         * packet.
         */
        public WrongIncomingPacketException(@NotNull String message) {
            super(ErrorCode.WRONG_INCOMING_PACKET, message);
        }
    }

    /**
     * Thrown when a message contains an unknown system state.
     */
    public static final class UnknownSystemStateException extends FrameException {
        /**
         * Code UNKNOWN_SYSTEM_STATE, kept apart from the configuration-state case below so
         * handlers can tell them apart.
         */
        public UnknownSystemStateException(@NotNull String message) {
            super(ErrorCode.UNKNOWN_SYSTEM_STATE, message);
        }
    }

    /**
     * Thrown when a message contains an unknown configuration state.
     */
    public static final class UnknownConfigurationStateException extends FrameException {
        public UnknownConfigurationStateException(@NotNull String message) {
            super(ErrorCode.UNKNOWN_CONFIGURATION_STATE, message);
        }
    }

    /**
     * Thrown on a burst frame error.
     */
    public static final class BurstFrameException extends FrameException {
        /**
         * Always BURST_FRAME; this is a FrameException, not an ImageException.
         */
        public BurstFrameException(@NotNull String message) {
            super(ErrorCode.BURST_FRAME, message);
        }
    }

}
