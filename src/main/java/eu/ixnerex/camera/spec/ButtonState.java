/*
 * Maps button states to one-byte codes and back; fromCode scans every constant for an equal code
 * and fails with IllegalMessageException when none matches.
 */
package eu.ixnerex.camera.spec;

import eu.ixnerex.core.HexKt;

public enum ButtonState {
    NO_ACTION((byte) 0x0),
    PRESSED((byte) 0xF),
    RELEASED((byte) 0xF0),
    HOLD((byte) 0xFF);

    /**
     * Distinct per constant, so fromCode finds at most one match.
     */
    private final byte code;

    ButtonState(final byte code) {
        this.code = code;
    }

    public final byte getCode() {
        return code;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() { }

        /**
         * Always throws; the ButtonState return type lets fromCode end with a return statement.
         */
        private ButtonState throwUnknownState(final byte buttonState) {
            throw new IllegalMessageException("Unknown button state: " + HexKt.toHexString(buttonState));
        }

        public ButtonState fromCode(final byte buttonState) {
            for (final ButtonState state: values()) {
                if (state.getCode() == buttonState) {
                    return state;
                }
            }
            return throwUnknownState(buttonState);
        }
    }
}
