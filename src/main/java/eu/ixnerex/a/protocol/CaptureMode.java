/*
 * Camera capture modes, each with a one-byte code from 0 to 4; the companion's fromCode reads a
 * mode from the upper four bits of a mode byte.
 */
package eu.ixnerex.a.protocol;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.NoSuchElementException;

public enum CaptureMode {

  IDLE((byte)0),
  SNAPSHOT((byte)1),
  CONTINUOUS((byte)2),
  AUTONOMOUS((byte)3),
  SPEED_TEST((byte)4);

  /**
   * 240 is 0xF0, which is stored as -16 in a signed byte.
   */
  private static final byte CAPTURE_MODE_BITMASK = (byte)240;
  public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
  private final byte value;

  private CaptureMode(byte value) {
    this.value = value;
  }

  public final byte getValue() {
    return this.value;
  }

  public static final class Companion {

    public final CaptureMode fromCode(byte captureModeCode) {
      // The capture mode lives in the upper four bits.
      int code = (byte)(captureModeCode & CAPTURE_MODE_BITMASK) >> 4;

      // Input 0x21 masks to 0x20 and shifts to 2, which gives CONTINUOUS. The masked value is
      // narrowed to a signed byte before the arithmetic shift, so upper nibbles 8 to 15 become -8
      // to -1. Those, like 5 to 7, match no mode and throw NoSuchElementException.
      CaptureMode[] allCaptureModes = CaptureMode.values();
      int count = allCaptureModes.length;

      for(int index = 0; index < count; ++index) {
        CaptureMode mode = allCaptureModes[index];
        if (mode.getValue() == (byte)code) {
          return mode;
        }
      }

      throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
