/*
 * Decodes one image packet from its raw bytes. The constructor reads a fixed 20-byte header, and
 * every byte after it counts as payload. Multi-byte header fields are stored low byte first.
 * ImageBuilder uses packetCount and packetAmount to order and complete an image, and headerSize
 * with payloadLength to find the image bytes inside getData. The remaining fields describe the
 * image.
 */
package eu.ixnerex.a.protocol;

import eu.ixnerex.camera.spec.InputMessage;
import eu.ixnerex.core.ByteUtils;
import eu.ixnerex.core.HexKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

public final class ImageFrameData implements InputMessage {
    /**
     * The whole packet, header included, kept as passed in. getData returns this same array.
     */
    private final byte[] data;
    private final int horizontalSize;
    private final int verticalSize;
    private final byte bytePerPixel;
    private final BayerPattern colorSpace;
    private final CaptureMode captureMode;
    private final byte imageIdentifier;
    private final AccelerometerPosition accelerometer;
    private final int timestamp;
    /**
     * How many packets will be send to complete image dump
     */
    private final int packetAmount;
    /**
     * Ordinal number of packet
     */
    private final int packetCount;

    /**
     * Always 20. The payload starts at this index of data.
     */
    private final int headerSize;

    /**
     * data.length minus 20, so a packet of exactly 20 bytes has an empty payload.
     */
    private final int payloadLength;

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


    /**
     * data must hold at least 20 bytes because byte 19 is read. A shorter array fails here.
     */
    public ImageFrameData(byte[] data) {
        Intrinsics.checkNotNullParameter(data, "data");

        this.data = data;

        // Each two-byte field is high byte times 256 plus low byte, with the low byte first. Bytes
        // 64 and 1 give 320.
        this.horizontalSize = (ByteUtils.toUnsignedInt(this.data[1]) * 256) + ByteUtils.toUnsignedInt(this.data[0]);
        this.verticalSize = (ByteUtils.toUnsignedInt(this.data[3]) * 256) + ByteUtils.toUnsignedInt(this.data[2]);
        this.bytePerPixel = this.data[4];
        // Colour space and capture mode are both looked up from byte 5, each by its own fromCode.
        this.colorSpace = BayerPattern.Companion
                .fromCode(this.data[5]);
        this.captureMode = CaptureMode.Companion
                .fromCode(this.data[5]);

        this.imageIdentifier = this.data[6];

        // Each axis is stored low byte first, so each pair is put in reverse order before
        // toSignedShort. For x, byte 8 comes before byte 7.
        Byte[] accelerometerXArray = {Byte.valueOf(this.data[8]), Byte.valueOf(this.data[7])};
        Byte[] accelerometerYArray = {Byte.valueOf(this.data[10]), Byte.valueOf(this.data[9])};
        Byte[] accelerometerZArray = {Byte.valueOf(this.data[12]), Byte.valueOf(this.data[11])};

        this.accelerometer = new AccelerometerPosition(
                HexKt.toSignedShort(ArraysKt.toByteArray(accelerometerXArray)),
                HexKt.toSignedShort(ArraysKt.toByteArray(accelerometerYArray)),
                HexKt.toSignedShort(ArraysKt.toByteArray(accelerometerZArray)));

        // A three-byte value where bytes 13, 14 and 15 weigh 1, 256 and 65536. Bytes 1, 2, 3 give
        // 1 + 512 + 196608 = 197121.
        this.timestamp = (ByteUtils.toUnsignedInt(this.data[15]) * 65536) + (ByteUtils.toUnsignedInt(this.data[14]) * 256)
                + ByteUtils.toUnsignedInt(this.data[13]);
        this.packetAmount = (ByteUtils.toUnsignedInt(this.data[17]) * 256) + ByteUtils.toUnsignedInt(this.data[16]);
        // ImageBuilder sorts by this value and treats 0 as the first packet of an image.
        this.packetCount = (ByteUtils.toUnsignedInt(this.data[19]) * 256) + ByteUtils.toUnsignedInt(this.data[18]);

        this.headerSize = 20;
        this.payloadLength = this.data.length - this.headerSize;
    }

    public final AccelerometerPosition getAccelerometerPosition() {
        return this.accelerometer;
    }

    public final byte getBytePerPixel() {
        return this.bytePerPixel;
    }

    public final CaptureMode getCaptureMode() {
        return this.captureMode;
    }

    public final BayerPattern getColorSpace() {
        return this.colorSpace;
    }

    public final byte[] getData() {
        return this.data;
    }

    public final int getHorizontalSize() {
        return this.horizontalSize;
    }

    public final int getPayloadLength() {
        return this.payloadLength;
    }

    public final int getHeaderSize() {
        return this.headerSize;
    }

    public final byte getImageIdentifier() {
        return this.imageIdentifier;
    }

    public final int getPacketAmount() {
        return this.packetAmount;
    }

    public final int getPacketCount() {
        return this.packetCount;
    }

    public final int getTimestamp() {
        return this.timestamp;
    }

    public final int getVerticalSize() {
        return this.verticalSize;
    }

    public String toString() {
        // The identifier is printed in base 16 from a signed byte, so a value above 127 appears
        // negative. The byte -1 prints as 0x-1.
        return "ImageFrameData(horizontalSize=" + this.horizontalSize + ", verticalSize=" + this.verticalSize +
                ", bytePerPixel=" + this.bytePerPixel + ", captureMode=" + this.captureMode
                + ", colorSpace=" + this.colorSpace + ", imageIdentifier=0x" + Integer.toString(this.imageIdentifier, CharsKt.checkRadix(16))
                + ", accelerometer=" + this.accelerometer + ", timestamp=" + this.timestamp + ", packetAmount=" + this.packetAmount
                + ", packetCount=" + this.packetCount + ")";
    }
}
