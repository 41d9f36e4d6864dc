package eu.ixnerex.image.collector;

import eu.ixnerex.core.HexKt;

/**
 * Represents touch actions.
 */
public enum TouchAction {
    // NOTE: Codes above 127 are stored as negative bytes.
    NO_ACTION(HexKt.lowByte(0x0)),
    PRESSED(HexKt.lowByte(0xF)),
    /**
     * A byte only holds -128 to 127, so RELEASED and HOLD come back from getCode as negative
     * values.
     */
    RELEASED(HexKt.lowByte(0xF0)),
    HOLD(HexKt.lowByte(0xFF));

    private final byte code;

    TouchAction(final byte code) {
        this.code = code;
    }

    public final byte getCode() {
        return code;
    }
}
