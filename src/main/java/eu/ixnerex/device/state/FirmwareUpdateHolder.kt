/*
 * Holds a firmware, its image bytes and the upload chunk length, with equality, hashing and text
 * based on the array contents rather than its identity.
 */
package eu.ixnerex.device.state

import eu.ixnerex.firmware.Firmware
import java.util.Arrays

/**
 * Firmware together with its binary image and the chunk length used for the upload.
 */
class FirmwareUpdateHolder(
    val firmware: Firmware,
    val byteArray: ByteArray,
    val chunkLenght: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FirmwareUpdateHolder

        if (firmware != other.firmware) return false
        // Arrays.equals compares contents, so separately allocated identical images are equal.
        if (!Arrays.equals(byteArray, other.byteArray)) return false
        if (chunkLenght != other.chunkLenght) return false

        return true
    }

    override fun hashCode(): Int {
        var result = firmware.hashCode()
        // Arrays.hashCode keeps the hash consistent with the content-based equals.
        result = 31 * result + Arrays.hashCode(byteArray)
        result = 31 * result + chunkLenght
        return result
    }

    override fun toString(): String {
        // Every byte is printed, so large images give very long strings.
        return "FirmwareUpdateHolder(firmware=$firmware, byteArray=${Arrays.toString(byteArray)}, chunkLenght=$chunkLenght)"
    }
}
