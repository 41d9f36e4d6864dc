/*
 * Parses a received frame into an identifier, a length, a flags byte and a payload, all at
 * construction. Byte 0 is the identifier, bytes 1 and 2 hold the length with the high byte second,
 * and byte 3 holds the flags. Bit 0 of the flags tells whether a header is present. toString names
 * the frame type through FrameType and dumps its bytes as hex.
 */
package eu.ixnerex.a.protocol;

import eu.ixnerex.core.HexKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RawFrame {
    private final byte[] bytes;
    private final byte identifier;
    private final int length;
    private final byte flags;
    private final boolean headerPresent;
    private final byte[] payload;

    static {
        new Defaults(null);
    }

    public static final class Defaults {
        private Defaults() {
        }

        public Defaults(DefaultConstructorMarker marker) {
            this();
        }
    }

    public RawFrame(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");

        this.bytes = bytes;
        this.identifier = this.bytes[0];
        // Both bytes are read unsigned with the high byte at index 2. Byte 1 = 16 and byte 2 = 1
        // give 272.
        this.length = (toUnsigned(this.bytes[2]) * 256) + toUnsigned(this.bytes[1]);
        this.flags = this.bytes[3];
        // Only bit 0 of the flags is checked. Flags 1 and 3 both mean a header is present, and 2
        // does not.
        this.headerPresent = HexKt.bitwiseAndInt(this.flags, 0x01) > 0;
        // The length field serves as the exclusive end index, not a count. A length of 16 copies
        // bytes 4 to 15, which is 12 bytes, and a length below 4 fails here.
        this.payload = ArraysKt.copyOfRange(this.bytes, 4, this.length);
    }

    private final int toUnsigned(byte value) {
        return value & 0xFF;
    }

    public final boolean isHeaderPresent() {
        return this.headerPresent;
    }

    public final byte[] getPayload() {
        return this.payload;
    }

    public final byte getIdentifier() {
        return this.identifier;
    }


    public String toString() {
        String description;
        // Image-data frames are shown as their first 24 bytes only. Every other frame type prints
        // all of its bytes.
        if(this.identifier == FrameType.IMAGE_DATA.getCode()) {
            description = "RawFrame(identifier=" + FrameType.Companion.fromCode(this.identifier)
                    + ", header=" + HexKt.toHexList(ArraysKt.copyOfRange(this.bytes, 0, 24)) + ")";
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("RawFrame(identifier=");
            sb.append(FrameType.Companion.fromCode(this.identifier));
            sb.append(", bytes=");
            sb.append(HexKt.toHexList(bytes));
            sb.append(")");
            description = sb.toString();
        }

        return description;
    }
}
