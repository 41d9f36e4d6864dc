/*
 * Models the two failures of leaving or restoring a WI-FI network, each nested subclass pinning
 * its ErrorCode so only the message varies per throw; the private base constructor keeps the set
 * closed to this file.
 */
package eu.ixnerex.device.error;

import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;
import org.jetbrains.annotations.NotNull;

/**
 * Encapsulates WI-FI disconnection errors.
 */
public abstract class DisconnectException extends ErrorCodeException {

    private DisconnectException(@NotNull ErrorCode code, @NotNull String message) {
        super(code, message);
    }

    /**
     * Thrown when WI-FI network cannot be disconnected.
     */
    public static final class CouldNotDisconnectException extends DisconnectException {
        public CouldNotDisconnectException(@NotNull String message) {
            super(ErrorCode.COULD_NOT_DISCONNECT, message);
        }
    }

    /**
     * Thrown when WI-FI network cannot be re-enabled.
     */
    public static final class NetworkReenableException extends DisconnectException {
        /**
         * Uses a code distinct from COULD_NOT_DISCONNECT, so handlers can tell a failed re-enable
         * from a failed disconnect.
         */
        public NetworkReenableException(@NotNull String message) {
            super(ErrorCode.COULD_NOT_REENABLE_NETWORK, message);
        }
    }

}
