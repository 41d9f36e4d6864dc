/*
 * Maps each frame type to its one-byte code, 0x01 to 0x09 in declaration order; fromCode scans the
 * values and returns null for a byte no type uses.
 */
package eu.ixnerex.a.protocol

/**
 * The frame type byte that opens every frame (type, little-endian length, flags, payload). The codes
 * are chosen here once; the device stand-in uses this same enum.
 */
enum class FrameType(val code: Byte) {
    READ_SYSTEM_STATE(0x01),
    WRITE_SYSTEM_STATE(0x02),
    SYSTEM_STATE_DATA(0x03),
    READ_CONFIGURATION(0x04),
    WRITE_CONFIGURATION(0x05),
    CONFIGURATION_DATA(0x06),
    IMAGE_DATA(0x07),
    FIRMWARE_DATA(0x08),
    TOKEN_DATA(0x09);

    companion object {
        fun fromCode(code: Byte) = values().firstOrNull { it.code == code }
    }
}
