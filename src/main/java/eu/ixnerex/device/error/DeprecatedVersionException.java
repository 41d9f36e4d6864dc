/*
 * Groups the device and app refusals into final nested subclasses, each binding one fixed
 * ErrorCode and forwarding a caller message to ErrorCodeException. Because the base constructor is
 * private, no class outside this file can add a subtype, so catching the base type covers exactly
 * the five kinds declared here.
 */
package eu.ixnerex.device.error;

import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;
import org.jetbrains.annotations.NotNull;

/**
 * Encapsulates version related errors.
 */
public abstract class DeprecatedVersionException extends ErrorCodeException {

    /**
     * Subclasses choose the code, and the message is passed to the superclass as given.
     */
    private DeprecatedVersionException(@NotNull ErrorCode code, String message) {
        super(code, message);
    }

    /**
     * Thrown when MCU firmware is deprecated.
     */
    public static final class DeprecatedMcuVersionException extends DeprecatedVersionException {
        public DeprecatedMcuVersionException(String message) {
            super(ErrorCode.DEPRECATED_MCU_VERSION, message);
        }
    }

    /**
     * Thrown when WI-FI firmware is deprecated.
     */
    public static final class DeprecatedWifiVersionException extends DeprecatedVersionException {
        public DeprecatedWifiVersionException(String message) {
            super(ErrorCode.DEPRECATED_WIFI_VERSION, message);
        }
    }

    /**
     * Thrown when legacy WI-FI firmware is deprecated.
     */
    public static final class DeprecatedWifiLegacyVersionException extends DeprecatedVersionException {
        public DeprecatedWifiLegacyVersionException(String message) {
            super(ErrorCode.DEPRECATED_WIFI_LEGACY_VERSION, message);
        }
    }

    /**
     * Thrown when APP version too low
     */
    public static final class DeprecatedAppVersionException extends DeprecatedVersionException {
        public DeprecatedAppVersionException(String message) {
            super(ErrorCode.DEPRECATED_APP_VERSION, message);
        }
    }

    /**
     * Thrown when not enough battery
     */
    public static final class NotSufficientBatteryException extends DeprecatedVersionException {
        /**
         * A battery shortage is reported with its own code but still reaches handlers that catch
         * DeprecatedVersionException.
         */
        public NotSufficientBatteryException(String message) {
            super(ErrorCode.NOT_SUFFICIENT_BATTERY, message);
        }
    }

}
