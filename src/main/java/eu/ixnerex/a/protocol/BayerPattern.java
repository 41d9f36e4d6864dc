/*
 * Bayer colour-filter orders, each with a one-byte code from 0 to 3. They are decoded from a
 * colour-space byte and mapped onto the shared PixelFormat enum. The companion's fromCode keeps
 * only the bits selected by COLOR_SPACE_BITMASK before searching, and the static valueOf simply
 * delegates to it.
 */
package eu.ixnerex.a.protocol;

import eu.ixnerex.PixelFormat;
import eu.ixnerex.core.HexKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.NoSuchElementException;

public enum BayerPattern {

  BGGR((byte)0),
  GBRG((byte)1),
  GRBG((byte)2),
  RGGB((byte)3);

  private static final byte COLOR_SPACE_BITMASK = 15;
  public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

  private final byte value;

  private BayerPattern(byte value) {
    this.value = value;
  }

  public final byte getValue() {
    return this.value;
  }

  public static final class Companion {

    public final BayerPattern fromCode(byte code) {
      // The mask of 15 keeps the low four bits, so 0x23 is treated as 3 and gives RGGB. A masked
      // value from 4 to 15 matches no pattern and ends in NoSuchElementException.
      byte maskedCode = HexKt.bitwiseAnd(code, COLOR_SPACE_BITMASK);
      BayerPattern[] patterns = BayerPattern.values();
      int count = patterns.length;

      for(int index = 0; index < count; ++index) {
        BayerPattern pattern = patterns[index];
        if (pattern.getValue() == maskedCode) {
          return pattern;
        }
      }

      throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  public final PixelFormat toPixelFormat() {
    PixelFormat format;
    // Each constant maps to the PixelFormat of the same pattern; the default branch can only be
    // reached if a constant is added without a matching case.
    switch(this) {
      case BGGR:
        format = PixelFormat.BayerBGGR;
        break;
      case GBRG:
        format = PixelFormat.BayerGBRG;
        break;
      case GRBG:
        format = PixelFormat.BayerGRBG;
        break;
      case RGGB:
        format = PixelFormat.BayerRGGB;
        break;
      default:
        throw (new NoWhenBranchMatchedException());
    }

    return format;
  }

  /**
   * Overloads the built-in valueOf(String) by parameter type: it takes a raw byte and behaves
   * exactly like Companion.fromCode, including the masking and the exception.
   */
  public static final BayerPattern valueOf(byte code) {
    return Companion.fromCode(code);
  }
}
