/*
 * Reassembles framed messages from the raw USB chunk stream: a chunk starting with the header
 * supplies the expected checksum, chunks pile up in a buffer, and once the buffer ends with the
 * footer the payload between them is checked and emitted, or a UsbCrcException is raised. With
 * checking disabled, chunks pass through untouched. The buffer and expected checksum are fields of
 * the operator, so all observers created by apply share them.
 */
package eu.ixnerex.usb;

import timber.log.Timber;

import eu.ixnerex.checksum.FrameChecksum;
import eu.ixnerex.core.ForwardingObserver;
import eu.ixnerex.core.HexKt;
import eu.ixnerex.device.error.UsbException;

import io.reactivex.ObservableOperator;
import io.reactivex.Observer;

import kotlin.collections.ArraysKt;

public final class UsbFrameParser implements ObservableOperator<byte[], byte[]> {

  private byte[] buffer;
  /**
   * Zero until a header is seen, and again after each completed frame.
   */
  private int expectedCrc;
  private final FrameChecksum crcCalculator;
  private final boolean checkEnabled;

  @Override
  public Observer<? super byte[]> apply(final Observer<? super byte[]> observer) {

    return new ForwardingObserver<byte[], byte[]>(observer) {
      public void onNext(byte[] bytes) {

        byte[] header = bytes.length >= 11 ? ArraysKt.copyOfRange(bytes, 0, 11) : bytes;
        // The dashes in the marker match any byte, since bytes 4 to 9 carry the length and the
        // checksum.
        if (UsbFrameParser.this.hasMarker(header, "<BRA------>")) {
          // the checksum sits in header bytes 6..9
          byte[] crcBytes = new byte[]{bytes[6], bytes[7], bytes[8], bytes[9]};
          ArraysKt.reverse(crcBytes);
          UsbFrameParser.this.expectedCrc = HexKt.toUnsignedInt(crcBytes);
        }

        if (UsbFrameParser.this.checkEnabled) {
          UsbFrameParser.this.buffer = ArraysKt.plus(UsbFrameParser.this.buffer, bytes);
        } else {
          // Pass-through mode never fills buffer, so the length check below always returns.
          observer.onNext(bytes);
        }

        // Fewer than 17 bytes cannot yet hold both a header and a footer.
        if (UsbFrameParser.this.buffer.length < 11 + 6) {
          return;
        }

        // Only the tail is checked, e.g. a 37-byte frame split into chunks of 20 and 17 bytes
        // completes on the second chunk, giving a 20-byte payload from bytes 11 to 30.
        header = ArraysKt.copyOfRange(UsbFrameParser.this.buffer, UsbFrameParser.this.buffer.length - 6, UsbFrameParser.this.buffer.length);
        if (UsbFrameParser.this.hasMarker(header, "</BRA>")) {
          byte[] payload = ArraysKt.copyOfRange(UsbFrameParser.this.buffer, 11, UsbFrameParser.this.buffer.length - 6);
          int crc = UsbFrameParser.this.crcCalculator.computeCrc(payload);
          if (crc == UsbFrameParser.this.expectedCrc) {
            observer.onNext(payload);
          } else {
            Timber.e("Received buffer before error " + HexKt.toHexList(UsbFrameParser.this.buffer));
            observer.onError((Throwable) (new UsbException.UsbCrcException("Incorect crc: " + crc + " - expected: " + UsbFrameParser.this
              .expectedCrc)));
          }

          // Reset after a match or a mismatch, so the next frame starts from an empty buffer.
          UsbFrameParser.this.expectedCrc = 0;
          UsbFrameParser.this.buffer = new byte[0];
        }

      }
    };
  }

  /**
   * Checks the start of the bytes against the marker; '-' in the marker matches any byte
   */
  private final boolean hasMarker(final byte[] bytes, String expected) {

    // Shorter input never matches; longer input is compared only over the marker's length, each
    // character taken as one byte.
    if (bytes.length < expected.length()) {
      return false;
    } else {
      int index = 0;
      int i = 0;

      for (int length = expected.length(); i < length; ++i) {
        final char expectedChar = expected.charAt(i);
        if (!Byte.valueOf((byte) expectedChar).equals(bytes[index])
          && !Character.valueOf(expectedChar)
          .equals('-')) {
          return false;
        }

        ++index;
      }

      return true;
    }
  }

  public UsbFrameParser(final boolean checkEnabled) {

    this.checkEnabled = checkEnabled;
    this.crcCalculator = new FrameChecksum();
    this.buffer = new byte[0];
  }
}
