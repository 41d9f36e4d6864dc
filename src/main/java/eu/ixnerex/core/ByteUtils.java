/*
 * Reads a signed byte as its unsigned value, 0 to 255, so -1 gives 255.
 */
package eu.ixnerex.core;

public final class ByteUtils {

    public static final int toUnsignedInt(byte $this$toUnsignedInt) {
        return $this$toUnsignedInt & 255;
    }

}
