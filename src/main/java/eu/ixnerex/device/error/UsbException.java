package eu.ixnerex.device.error;

import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;
import org.jetbrains.annotations.NotNull;

/**
 * Encapsulates usb-related exceptions.
 */
public abstract class UsbException extends ErrorCodeException {

    /**
     * Private constructor limits USB errors to the nested types.
     */
    private UsbException(@NotNull ErrorCode code, @NotNull String message) {
        super(code, message);
    }

    /**
     * Thrown when USB connection attempt times out.
     */
    public static final class UsbConnectionTimeoutException extends UsbException {
        /**
         * Uses CONNECTION_TIMEOUT, the same code as NetworkException.ConnectionTimeoutException;
         * distinguish the two by type.
         */
        public UsbConnectionTimeoutException(@NotNull String message) {
            super(ErrorCode.CONNECTION_TIMEOUT, message);
        }
    }

    /**
     * Thrown when data via USB has invalid CRC
     */
    public static final class UsbCrcException extends UsbException {
        /**
         * Code USB_CRC_INVALID, separate from firmware update's INVALID_CRC_32.
         */
        public UsbCrcException(@NotNull String message) {
            super(ErrorCode.USB_CRC_INVALID, message);
        }
    }

}
