/*
 * Defines the closed set of states that DeviceStateMachine.transition maps to handlers. The
 * private constructor means only the nested classes can extend DeviceState, so transition's chain
 * of instanceof checks can end by throwing on anything else. Most states carry no data: Connecting
 * carries Wi-Fi credentials, the two firmware states carry a FirmwareType, and Failed carries an
 * error and the state it replaced. None override equals, so two states of the same class compare
 * by identity.
 */
package eu.ixnerex.device;

import eu.ixnerex.firmware.FirmwareType;

public abstract class DeviceState {

    /**
     * Private so that no class outside this one can add a state.
     */
    private DeviceState() {
    }

    /**
     * Prints only the simple class name in brackets, such as [Connecting]; fields like the SSID,
     * password or error are not included.
     */
    @Override
    public String toString() {
        return "[" + this.getClass().getSimpleName() + "]";
    }

    public static final class Idle extends DeviceState {
        public Idle() {
            super();
        }
    }

    public static final class Sleeping extends DeviceState {
        public Sleeping() {
            super();
        }
    }

    public static final class Connecting extends DeviceState {
        /**
         * Read by transition and passed to whichever Wi-Fi connection handler the Android API
         * level selects.
         */
        private final String ssid;
        private final String password;

        public Connecting(String ssid, String password) {
            super();
            this.ssid = ssid;
            this.password = password;
        }

        public final String getSsid() {
            return this.ssid;
        }

        public final String getPassword() {
            return this.password;
        }
    }

    public static final class Reconnecting extends DeviceState {
        public Reconnecting() {
            super();
        }
    }

    public static final class Polling extends DeviceState {
        public Polling() {
            super();
        }
    }

    public static final class Paired extends DeviceState {
        public Paired() {
            super();
        }
    }

    public static final class Updating extends DeviceState {
        public Updating() {
            super();
        }
    }

    public static final class FirmwareUpload extends DeviceState {
        private final FirmwareType firmwareType;

        public FirmwareUpload(FirmwareType firmwareType) {
            super();
            this.firmwareType = firmwareType;
        }

        public final FirmwareType getFirmwareType() {
            return this.firmwareType;
        }
    }

    /**
     * transition passes this type on to FirmwareUpdater.
     */
    public static final class FirmwareDownload extends DeviceState {
        private final FirmwareType firmwareType;

        public FirmwareDownload(FirmwareType firmwareType) {
            super();
            this.firmwareType = firmwareType;
        }

        public final FirmwareType getFirmwareType() {
            return this.firmwareType;
        }
    }

    public static final class Scanning extends DeviceState {
        public Scanning() {
            super();
        }
    }

    public static final class Paused extends DeviceState {
        public Paused() {
            super();
        }
    }

    public static final class Brewing extends DeviceState {
        public Brewing() {
            super();
        }
    }

    public static final class Rinsing extends DeviceState {
        public Rinsing() {
            super();
        }
    }

    public static final class Heating extends DeviceState {
        public Heating() {
            super();
        }
    }

    public static final class Cooling extends DeviceState {
        public Cooling() {
            super();
        }
    }

    public static final class Draining extends DeviceState {
        public Draining() {
            super();
        }
    }

    public static final class Standby extends DeviceState {
        public Standby() {
            super();
        }
    }

    public static final class Pumping extends DeviceState {
        public Pumping() {
            super();
        }
    }

    public static final class Calibrating extends DeviceState {
        public Calibrating() {
            super();
        }
    }

    public static final class Wifi extends DeviceState {
        public Wifi() {
            super();
        }
    }

    public static final class Failed extends DeviceState {
        /**
         * transition hands this error to ErrorState.
         */
        private final Throwable error;
        /**
         * Records which state was active when the error arose; being any DeviceState, it can
         * itself be another Failed.
         */
        private final DeviceState previousState;

        public Failed(Throwable error, DeviceState previousState) {
            super();
            this.error = error;
            this.previousState = previousState;
        }

        public final Throwable getError() {
            return this.error;
        }

        public final DeviceState getPreviousState() {
            return this.previousState;
        }
    }

    public static final class Cleaning extends DeviceState {
        public Cleaning() {
            super();
        }
    }

}
