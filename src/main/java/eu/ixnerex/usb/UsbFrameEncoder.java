/*
 * Fills the fixed parts of an outgoing frame in place: an 11-byte header, the payload from byte
 * 11, and a 6-byte footer at the end. Write the payload before calling writeHeader, because
 * writeHeader checksums it.
 */
package eu.ixnerex.usb;

import eu.ixnerex.checksum.FrameChecksum;
import eu.ixnerex.core.HexKt;

import kotlin.text.Charsets;

import java.util.Arrays;

public final class UsbFrameEncoder {

  private final FrameChecksum crcCalculator = new FrameChecksum();

  private final void writeChecksum(final byte[] bytes) {

    final byte[] checksum = new byte[4];
    final FrameChecksum calculator = this.crcCalculator;

    final byte[] data = Arrays.copyOfRange(bytes, 11, bytes.length - 6);
    HexKt.setUIntAt(checksum, calculator.computeCrc(data), 0);

    System.arraycopy(checksum, 0, bytes, 6, checksum.length);

  }

  public final void writeFooter(final byte[] bytes) {

    final byte[] footer = "</BRA>".getBytes(Charsets.UTF_8);

    System.arraycopy(footer, 0, bytes, bytes.length - 6, 6);
  }

  public final void writeHeader(final byte[] bytes) {

    final byte[] header = "<BRA------>".getBytes(Charsets.UTF_8);
    System.arraycopy(header, 0, bytes, 0, 11);
    // Payload length goes at offset 4, e.g. a 37-byte array stores 37 - 17 = 20.
    HexKt.setShortAt(bytes, bytes.length - 11 - 6, 4);

    this.writeChecksum(bytes);
  }
}
