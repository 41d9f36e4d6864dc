/*
 * RxJava operator that reassembles incoming byte chunks into RawFrame objects. Each subscriber
 * gets its own buffer, ten times 16384 bytes for a USB connection and ten times 1400 otherwise.
 * onNext appends each chunk, and drainFrames then repeatedly cuts complete frames from the start
 * of the buffer and shifts the leftover bytes down. A chunk that does not fit, or a declared frame
 * length larger than the buffer, clears the buffer and is reported downstream through onError.
 */
package eu.ixnerex.a.protocol;

import eu.ixnerex.wifi.ConnectionType;
import eu.ixnerex.core.ForwardingObserver;

import io.reactivex.ObservableOperator;
import io.reactivex.Observer;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FrameStreamer implements ObservableOperator<RawFrame, byte[]> {

  private ConnectionType captureMode;

  @Override
  public Observer<? super byte[]> apply(final Observer<? super RawFrame> observer) {
    return new ForwardingObserver<byte[], RawFrame>(observer) {
      private int bufferedLength;
      // Buffer size depends on the connection type.
      private final int bufferSize = (FrameStreamer.this.captureMode == ConnectionType.USB ? 16384 : 1400) * 10;
      // That is 163840 bytes for USB and 14000 otherwise; the buffer never grows, so a frame
      // longer than it can never be delivered.
      private final byte[] buffer = new byte[bufferSize];

      private void drainFrames() {
        Integer length = this.readFrameLength();
        // A null length means fewer than four bytes are buffered, so drainFrames returns and waits
        // for more input.
        if (length != null) {
          int frameLength = length;
          // Setting bufferedLength to zero discards every buffered byte before throwing, so the
          // next chunk starts a fresh buffer.
          if (frameLength > this.buffer.length) {
            this.bufferedLength = 0;
            throw new IllegalStateException("Frame length " + frameLength + " exceeds buffer size " + this.buffer.length);
          }
          // A frame is cut only once all of its bytes have arrived, and a declared length of zero
          // stops draining with the bytes left in place. The emitted copy starts at offset 0, so
          // it includes the frame's own header.
          if (1 <= frameLength && this.bufferedLength >= frameLength) {
            RawFrame frame = new RawFrame(ArraysKt.copyOfRange(this.buffer, 0, frameLength));
            observer.onNext(frame);
            int remaining = this.bufferedLength - frameLength;
            // Moves the leftover bytes to the front so the next header again starts at index 0.
            this.shiftLeft(this.buffer, frameLength, remaining);
            this.bufferedLength = remaining;
            // Recursing handles several frames that arrive in one chunk; each call removes one
            // frame.
            this.drainFrames();
          }
        }
      }

      @Override
      public void onNext(byte[] bytes) {
        try {
          // For example, a 14000-byte buffer holding 13000 bytes has 1000 bytes free, so a
          // 1400-byte chunk is rejected and the buffer is cleared.
          if (bytes.length > this.buffer.length - this.bufferedLength) {
            this.bufferedLength = 0;
            throw new IllegalStateException("Incoming data of " + bytes.length + " bytes exceeds remaining buffer capacity");
          }
          this.appendBytes(this.buffer, bytes, this.bufferedLength);
          this.bufferedLength += bytes.length;
          this.drainFrames();
        } catch (Exception e) {
          // Capacity errors and any exception thrown by the downstream onNext are both passed to
          // onError rather than thrown to the upstream.
          observer.onError(e);
        }

      }

      // The frame length is stored little-endian in header bytes 1 and 2.
      private Integer readFrameLength() {
        // Four bytes are required even though the length uses only bytes 1 and 2. For example,
        // byte 1 = 0x10 and byte 2 = 0x02 give 2*256+16 = 528.
        if (this.bufferedLength < 4) {
          return null;
        } else {
          return this.toUnsigned(this.buffer[2]) * 256 + this.toUnsigned(this.buffer[1]);
        }
      }

      private void appendBytes(byte[] target, byte[] source, int targetIndex) {
        int sourceLength = source.length;

        for(int sourceIndex = 0; sourceIndex < sourceLength; ++sourceIndex) {
          target[targetIndex + sourceIndex] = source[sourceIndex];
        }

      }

      // Copying forward from index 0 is correct for overlapping ranges because offset, a frame
      // length, is always at least 1.
      private void shiftLeft(byte[] target, int offset, int length) {
        for(int i = 0; i < length; ++i) {
          target[i] = target[offset + i];
        }

      }

      // Masking removes sign extension, so the byte 0xFF reads as 255 instead of -1.
      private int toUnsigned(byte value) {
        return value & 255;
      }
    };
  }

  static {
    new Companion((DefaultConstructorMarker)null);
  }

  public FrameStreamer(ConnectionType captureMode) {
    this.captureMode = captureMode;
  }

  public static final class Companion {

    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
