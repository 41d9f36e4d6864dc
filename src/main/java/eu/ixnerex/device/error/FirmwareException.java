/*
 * Holds the firmware-rejection error: BlacklistedFirmwareException fixes the FIRMWARE_BLACKLISTED
 * code, and the private base constructor lets no other file subclass FirmwareException.
 */
package eu.ixnerex.device.error;

import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;
import org.jetbrains.annotations.NotNull;

/**
 * Encapsulates firmware errors.
 */
public abstract class FirmwareException extends ErrorCodeException {

    private FirmwareException(@NotNull ErrorCode code, String message) {
        super(code, message);
    }

    /**
     * Thrown when the installed firmware is blacklisted.
     */
    public static final class BlacklistedFirmwareException extends FirmwareException {
        /**
         * Only the message comes from the caller.
         */
        public BlacklistedFirmwareException(String message) {
            super(ErrorCode.FIRMWARE_BLACKLISTED, message);
        }
    }

}
