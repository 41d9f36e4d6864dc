/*
 * Returns the CRC-32 of a byte array as an int. The cast keeps the low 32 bits, so sums of 2^31
 * and above come out negative.
 */
package eu.ixnerex.crc;

import java.util.zip.CRC32;

/**
 * The CRC-32 of a frame's bytes, as the device checks it on the USB link.
 */
public class CRCCalculator {

    public int calculateCRC(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        return (int) crc.getValue();
    }
}
