/*
 * Turns a device status byte into a log label. The & 0xFF prints a negative byte as its unsigned
 * value, so (byte) -1 appears as 0xFF rather than as a sign-extended int.
 */
package eu.ixnerex.brasterandroid.ui.connection.firmware.status;

import eu.ixnerex.firmware.UpdateState;

import java.util.Locale;

/**
 * Formats a firmware update status code reported by the device for the log, e.g. "UPDATE (0x06)".
 */
public final class FirmwareStatusFormatter {
    private FirmwareStatusFormatter() {
    }

    public static String format(byte code) {
        return String.format(Locale.US, "%s (0x%02X)", UpdateState.Companion.fromCode(code).name(), code & 0xFF);
    }
}
