/*
 * Collects the WI-FI setup failures raised while finding, adding, removing, saving, enabling or
 * connecting to a network, plus a connection timeout. Every nested subclass fixes one ErrorCode
 * and passes the caller's message through, and the private base constructor keeps all subtypes
 * inside this file, so catching NetworkException covers all seven.
 */
package eu.ixnerex.device.error;

import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;
import org.jetbrains.annotations.NotNull;

/**
 * Encapsulates network-related exceptions.
 */
public abstract class NetworkException extends ErrorCodeException {
    private NetworkException(@NotNull ErrorCode code, @NotNull String message) {
        super(code, message);
    }

    /**
     * WI-FI connection timeout.
     */
    public static final class ConnectionTimeoutException extends NetworkException {
        /**
         * CONNECTION_TIMEOUT is also used by UsbException.UsbConnectionTimeoutException, so the
         * code alone does not tell a WI-FI timeout from a USB one; check the exception type.
         */
        public ConnectionTimeoutException(@NotNull String message) {
            super(ErrorCode.CONNECTION_TIMEOUT, message);
        }
    }

    /**
     * WI-FI network not found.
     */
    public static final class NetworkNotFoundException extends NetworkException {
        public NetworkNotFoundException(@NotNull String message) {
            super(ErrorCode.COULD_NOT_FIND_NETWORK, message);
        }
    }

    /**
     * WI-FI network removal error.
     */
    public static final class NetworkRemoveException extends NetworkException {
        public NetworkRemoveException(@NotNull String message) {
            super(ErrorCode.COULD_NOT_REMOVE_NETWORK, message);
        }
    }

    /**
     * WI-FI network add error.
     */
    public static final class NetworkAddException extends NetworkException {
        public NetworkAddException(@NotNull String message) {
            super(ErrorCode.COULD_NOT_ADD_NETWORK, message);
        }
    }
    
    /**
     * WI-FI save config error.
     */
    public static final class WifiConfigSaveException extends NetworkException {
        /**
         * Saving the WI-FI configuration has its own code, separate from adding or enabling the
         * network.
         */
        public WifiConfigSaveException(@NotNull String message) {
            super(ErrorCode.COULD_NOT_SAVE_WIFI_CONFIG, message);
        }
    }

    /**
     * WI-FI enable error.
     */
    public static final class NetworkEnableException extends NetworkException {
        public NetworkEnableException(@NotNull String message) {
            super(ErrorCode.COULD_NOT_ENABLE_NETWORK, message);
        }
    }

    /**
     * Error while connecting to WI-FI.
     */
    public static final class WifiConnectionException extends NetworkException {
        /**
         * Covers a connect attempt that fails outright, as opposed to ConnectionTimeoutException,
         * which has its own code.
         */
        public WifiConnectionException(@NotNull String message) {
            super(ErrorCode.CONNECTION_WIFI_ERROR, message);
        }
    }
}
