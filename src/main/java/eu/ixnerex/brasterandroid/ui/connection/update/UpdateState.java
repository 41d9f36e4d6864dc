/*
 * Lists firmware update phases with the one-byte status code each phase reports, and maps a
 * received byte back to its phase.
 */
package eu.ixnerex.brasterandroid.ui.connection.update;

import eu.ixnerex.brasterandroid.R;

import java.util.Arrays;

public enum UpdateState {

    INACTIVE(0x00, R.string.update_inactive),
    INITIALIZE(0x01, R.string.update_initializing),
    INITIALIZED(0x02, R.string.update_initialized),
    UPLOAD(0x03, R.string.update_uploading),
    UPLOADED(0x04, R.string.update_uploaded),
    VALIDATION(0x05, R.string.update_validating),
    UPDATE(0x06, R.string.update_rebooting),
    ERROR(0xFF, R.string.update_error);

    private final int code;

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {

        }

        // Unknown codes map to ERROR
        public final UpdateState fromCode(byte code) {
            // Each code is narrowed to a byte before the comparison, so 0xFF becomes -1 and
            // matches a received byte of -1; comparing the int directly would never match ERROR's
            // code.
            return Arrays.stream(UpdateState.values())
                    .filter((state) -> (byte) state.getCode() == code)
                    .findFirst()
                    .orElse(UpdateState.ERROR);
        }
    }

    public final int getCode() {
        return code;
    }

    UpdateState(int code, int textId) {
        this.code = code;
    }
}
