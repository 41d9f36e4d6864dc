/*
 * Feeds hand-built image packets into an ImageBuilder and checks what build() returns: null until
 * a run of packets that starts with packet 0 is whole, then the pixels in packet order.
 */
package eu.ixnerex.a.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import eu.ixnerex.image.collector.FrameCollector;
import org.junit.Test;

/** ImageBuilder with the FrameCollector, as DeviceConnection assembles images from image packets. */
public class ImageAssemblyTest {
    /**
     * JUnit creates a new test instance per test, so each test starts with an empty builder.
     */
    private final ImageBuilder builder = new ImageBuilder(new FrameCollector(false));

    /**
     * Writes a 20-byte header with the pixels after it; each value is cast into a single byte, so
     * arguments above 127 would wrap.
     */
    private static ImageFrameData packet(int id, int timestamp, int count, int amount, byte... pixels) {
        byte[] data = new byte[20 + pixels.length];
        data[0] = 2; // 2 x 2 pixels, one byte each
        data[2] = 2;
        data[4] = 1;
        data[6] = (byte) id;
        data[13] = (byte) timestamp;
        data[16] = (byte) amount;
        data[18] = (byte) count;
        System.arraycopy(pixels, 0, data, 20, pixels.length);
        return new ImageFrameData(data);
    }

    @Test
    public void aRepeatedPacketIsSkippedAndTheImageAssembledInOrderButNotComplete() {
        builder.addFrame(packet(1, 5, 0, 2, (byte) 1, (byte) 2), 0);
        // Same id, timestamp and count 0 as the first packet, so its 9, 9 bytes must not reach the
        // image.
        builder.addFrame(packet(1, 5, 0, 2, (byte) 9, (byte) 9), 0);
        assertNull(builder.build());

        // Count 1 of amount 2 completes the pair, giving 1, 2 then 3, 4.
        builder.addFrame(packet(1, 5, 1, 2, (byte) 3, (byte) 4), 0);

        ImageFrame image = builder.build();
        assertArrayEquals(new byte[]{1, 2, 3, 4}, image.getData());
        // the skipped packet was a transmission error
        assertFalse(image.isComplete());
    }

    @Test
    public void anImageMissingItsFirstPacketIsNeverBuilt() {
        // Count 1 arrives without count 0, so nothing can be built.
        builder.addFrame(packet(2, 5, 1, 2, (byte) 3, (byte) 4), 0);
        assertNull(builder.build());

        // a new image starting over replaces the broken one
        builder.addFrame(packet(3, 6, 0, 1, (byte) 7, (byte) 7, (byte) 7, (byte) 7), 0);

        // Packet id 3 is a single-packet image (amount 1) carrying all four pixels.
        ImageFrame image = builder.build();
        assertArrayEquals(new byte[]{7, 7, 7, 7}, image.getData());
        assertArrayEquals(new byte[]{3}, new byte[]{image.getId()});
    }
}
