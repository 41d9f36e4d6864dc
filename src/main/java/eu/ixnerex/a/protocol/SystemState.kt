/*
 * Lists the device registers as enum constants, each with a numeric code, a display label and a
 * size that StateData uses when formatting a value received for that register. Codes form separate
 * blocks (0x0–0x14, 0x20, 0x30–0x31, 0x40–0x44, 0x60–0x65, 0x80–0x8A, 0xA0–0xA2, 0xC0–0xC8), and
 * no constant uses the gaps between them. fromAddress turns an incoming code back into a constant
 * through a hand-written map in the companion object, not through the enum's own values, so the
 * constants and the map must be kept in step. Unknown codes come back as null.
 */
package eu.ixnerex.a.protocol;

import eu.ixnerex.camera.spec.Criterion

// category and access describe the register but are not stored
enum class SystemState(val code: Int, private val label: String, val size: Int, category: String, access: String): Criterion {
    /**
     * Values wider than one register are split over consecutive codes with HIGH, MID or LOW
     * suffixes; each part is a separate constant, and nothing in this enum joins the parts back
     * together.
     */
    PCBA_SERIAL_NUMBER___HIGH(0x0, "PCBA Serial Number - High", 4, "General", "R"),
    PCBA_SERIAL_NUMBER___LOW(0x1, "PCBA Serial Number - Low", 4, "General","R"),
    MICROCONTROLLER_IDENTIFIER___HIGH(0x2, "Microcontroller Identifier - High", 4, "General","R"),
    MICROCONTROLLER_IDENTIFIER___MID(0x3, "Microcontroller Identifier - Mid", 4, "General","R"),
    MICROCONTROLLER_IDENTIFIER___LOW(0x4, "Microcontroller Identifier - Low", 4, "General","R"),
    HARDWARE_VERSION(0x5, "Hardware Version", 1, "General","R"),
    SOFTWARE_VERSION___MAJOR(0x6, "Software Version - Major", 1, "General","R"),
    SOFTWARE_VERSION___MINOR(0x7, "Software Version - Minor", 1, "General","R"),
    SOFTWARE_VERSION___REVISION(0x8, "Software Version - Revision", 1, "General","R"),
    SOFTWARE_VERSION___BUILD(0x9, "Software Version - Build", 1, "General","R"),
    /**
     * The Wifi MAC address is split over three size-2 registers at 0xA, 0xB and 0xC.
     */
    WIFI_MAC_ADDRESS___HIGH(0xA, "Wifi Mac Address - High", 2, "General","R"),
    WIFI_MAC_ADDRESS___MID(0xB, "Wifi Mac Address - Mid", 2, "General","R"),
    WIFI_MAC_ADDRESS___LOW(0xC, "Wifi Mac Address - Low", 2, "General","R"),
    PROTOCOL_VERSION___MAJOR(0xD, "Protocol Version - Major", 1, "General","R"),
    PROTOCOL_VERSION___MINOR(0xE, "Protocol Version - Minor", 1, "General","R"),
    ERROR_CODE(0xF, "Error Code", 1, "General","R"),
    /**
     * Access strings such as "R | W" are only passed to the constructor and never stored, so
     * nothing in this enum stops a write to a read-only register.
     */
    RUN_MODE(0x10, "Run Mode", 1, "General","R | W"),
    WIFI_VERSION___MAJOR(0x11, "Wifi Version - Major", 1, "General","R"),
    WIFI_VERSION___MINOR(0x12, "Wifi Version - Minor", 1, "General","R"),
    WIFI_VERSION___BUILD(0x13, "Wifi Version - Build", 1, "General","R"),
    WIFI_VERSION___SVN_NR(0x14, "Wifi Version - Svn Nr", 2, "General","R"),
    /**
     * Codes jump from 0x14 to 0x20, so fromAddress(0x15) through fromAddress(0x1F) return null.
     */
    ENABLE(0x20, "Enable", 1, "Exam","R | W"),
    TOKEN_NUMBER(0x30, "Token Number", 4, "Exam","R"),
    TOKEN_VALID(0x31, "Token Valid", 1, "Exam","R"),
    CAPTURE(0x40, "Capture", 1, "Image","R | W"),
    AUTONOMOUS_CAPTURE_COUNT(0x41, "Autonomous Capture Count", 2, "Image","R"),
    BUFFER_FLUSH(0x42, "Buffer flush", 1, "Image","R | W"),
    IMAGE_BUFFER_COUNT(0x43, "Image buffer count", 1, "Image","R"),
    IMAGE_BUFFER_FLUSHED(0x44, "Image buffer flushed", 1, "Image","R"),
    BATTERY_STATE(0x60, "Battery State", 1, "Power","R"),
    BATTERY_VOLTAGE(0x61, "Battery Voltage", 2, "Power","R"),
    HEARTBEAT(0x62, "Heartbeat", 1, "Power","R | W"),
    SHUTDOWN(0x63, "Shutdown", 1, "Power","R | W"),
    HEARTBEAT_INTERVAL_HIGH(0x64, "Heartbeat interval - High", 1, "Update","R | W"),
    HEARTBEAT_INTERVAL_LOW(0x65, "Heartbeat interval - Low", 1, "Update","R | W"),
    ACTIVITY_LED___OVERRIDE(0x80, "Activity Led - Override", 1, "User Interface","R | W"),
    ACTIVITY_LED___MODE(0x81, "Activity Led - Mode", 1, "User Interface","R | W"),
    ACTIVITY_LED___PERIOD(0x82, "Activity Led - Period", 2, "User Interface","R | W"),
    ACTIVITY_LED___INTENSITY(0x83, "Activity Led - Intensity", 1, "User Interface","R | W"),
    BATTERY_LED___OVERRIDE(0x84, "Battery Led - Override", 1, "User Interface","R | W"),
    BATTERY_LED___MODE(0x85, "Battery Led - Mode", 1, "User Interface","R | W"),
    BATTERY_LED___PERIOD(0x86, "Battery Led - Period", 2, "User Interface","R | W"),
    BATTERY_LED___COLOR(0x87, "Battery Led - Color", 1, "User Interface","R | W"),
    BUTTON___OVERRIDE(0x88, "Button - Override", 1, "User Interface","R | W"),
    IXNEREX_BUTTON(0x89, "Ixnerex Button", 1, "User Interface","R"),
    POWER_BUTTON(0x8A, "Power Button", 1, "User Interface","R"),
    X(0xA0, "X", 2, "Positioning","R"),
    Y(0xA1, "Y", 2, "Positioning","R"),
    Z(0xA2, "Z", 2, "Positioning","R"),
    UPDATE_CONFIG___TYPE(0xC0, "Update Config - Type", 1, "Update","R | W"),
    UPDATE_CONFIG___LENGTH(0xC1, "Update Config - Length", 4, "Update","R | W"),
    UPDATE_CONFIG___CRC32(0xC2, "Update Config - CRC32", 4, "Update","R | W"),
    UPDATE_CONFIG___CHUNK_TIMEOUT(0xC3, "Update Config - Chunk Timeout", 4, "Update","R | W"),
    UPDATE_CONFIG_RESET(0xC4, "Update Config Reset", 1, "Update","R | W"),
    UPDATE_CONFIG_COMPLETE(0xC5, "Update Config Complete", 1, "Update","R | W"),
    CHUNK_REQUEST(0xC6, "Chunk Request", 4, "Update","R"),
    PROGRESS_STATE(0xC7, "Progress State", 1, "Update","R"),
    /**
     * Renaming this constant changes the string returned by name and accepted by valueOf, while
     * lookups through fromAddress go by code and are unaffected.
     */
    UPDATE_CONFIG___CHUNK_LENGHT(0xC8, "Update Config - Chunk Lenght", 2, "Update","R | W");

    /**
     * code.toString(16) gives lowercase hex with no leading zeros, so ERROR_CODE prints as
     * "SystemState [Error Code, 0xf, size 1]" and PCBA_SERIAL_NUMBER___HIGH shows "0x0".
     */
    override fun toString() = "SystemState [$label, 0x${code.toString(16)}, size $size]"

    /**
     * The companion's map is built once, after the enum constants exist, and every fromAddress
     * call shares it.
     */
    companion object {
        /**
         * The map is written out by hand, so a new constant is only found by fromAddress once its code
         * is also added here. Each key must equal that entry's code, or lookups return the wrong
         * constant. Duplicate keys in mapOf keep only the last pair.
         */
        private val byId = mapOf(
                0x0 to PCBA_SERIAL_NUMBER___HIGH,
                0x1 to PCBA_SERIAL_NUMBER___LOW,
                0x2 to MICROCONTROLLER_IDENTIFIER___HIGH,
                0x3 to MICROCONTROLLER_IDENTIFIER___MID,
                0x4 to MICROCONTROLLER_IDENTIFIER___LOW,
                0x5 to HARDWARE_VERSION,
                0x6 to SOFTWARE_VERSION___MAJOR,
                0x7 to SOFTWARE_VERSION___MINOR,
                0x8 to SOFTWARE_VERSION___REVISION,
                0x9 to SOFTWARE_VERSION___BUILD,
                0xA to WIFI_MAC_ADDRESS___HIGH,
                0xB to WIFI_MAC_ADDRESS___MID,
                0xC to WIFI_MAC_ADDRESS___LOW,
                0xD to PROTOCOL_VERSION___MAJOR,
                0xE to PROTOCOL_VERSION___MINOR,
                0xF to ERROR_CODE,
                0x10 to RUN_MODE,
                0x11 to WIFI_VERSION___MAJOR,
                0x12 to WIFI_VERSION___MINOR,
                0x13 to WIFI_VERSION___BUILD,
                0x14 to WIFI_VERSION___SVN_NR,
                0x20 to ENABLE,
                0x30 to TOKEN_NUMBER,
                0x31 to TOKEN_VALID,
                0x40 to CAPTURE,
                0x41 to AUTONOMOUS_CAPTURE_COUNT,
                0x42 to BUFFER_FLUSH,
                0x43 to IMAGE_BUFFER_COUNT,
                0x44 to IMAGE_BUFFER_FLUSHED,
                0x60 to BATTERY_STATE,
                0x61 to BATTERY_VOLTAGE,
                0x62 to HEARTBEAT,
                0x63 to SHUTDOWN,
                0x64 to HEARTBEAT_INTERVAL_HIGH,
                0x65 to HEARTBEAT_INTERVAL_LOW,
                0x80 to ACTIVITY_LED___OVERRIDE,
                0x81 to ACTIVITY_LED___MODE,
                0x82 to ACTIVITY_LED___PERIOD,
                0x83 to ACTIVITY_LED___INTENSITY,
                0x84 to BATTERY_LED___OVERRIDE,
                0x85 to BATTERY_LED___MODE,
                0x86 to BATTERY_LED___PERIOD,
                0x87 to BATTERY_LED___COLOR,
                0x88 to BUTTON___OVERRIDE,
                0x89 to IXNEREX_BUTTON,
                0x8A to POWER_BUTTON,
                0xA0 to X,
                0xA1 to Y,
                0xA2 to Z,
                0xC0 to UPDATE_CONFIG___TYPE,
                0xC1 to UPDATE_CONFIG___LENGTH,
                0xC2 to UPDATE_CONFIG___CRC32,
                0xC3 to UPDATE_CONFIG___CHUNK_TIMEOUT,
                0xC4 to UPDATE_CONFIG_RESET,
                0xC5 to UPDATE_CONFIG_COMPLETE,
                0xC6 to CHUNK_REQUEST,
                0xC7 to PROGRESS_STATE,
                0xC8 to UPDATE_CONFIG___CHUNK_LENGHT
        )

        /**
         * Returns the constant whose code was given, or null when the map has no such key. For
         * example, fromAddress(0x61) is BATTERY_VOLTAGE, while fromAddress(0x50) or any negative
         * id is null, so callers must handle null.
         */
        fun fromAddress(id: Int) = byId[id]
    }
}
