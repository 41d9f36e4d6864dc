/*
 * Assembles one image from a stream of packet frames. addFrame hands each frame, with the frames
 * collected so far, to the FrameCollector. The collector's result either drops the frame or, when
 * it reports a newer first-frame timestamp, empties the list before the frame is added; both cases
 * mark a transmission error. build returns an ImageFrame only once the list holds as many frames
 * as the last frame's packet amount. It then joins the payloads in packet-count order, skipping
 * each frame's header.
 */
package eu.ixnerex.a.protocol;

import eu.ixnerex.image.collector.FrameCollector;
import eu.ixnerex.image.collector.FrameValidation;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class ImageBuilder {
    private final FrameCollector verifier;
    private final ArrayList<ImageFrameData> frames;
    /**
     * Set by any rejected or superseding frame and cleared only through clearFrames or reset, so
     * build does not clear it.
     */
    private boolean transmissionErrorDetected;
    /**
     * Wall-clock time when the latest frame with packet count 0 was added; clearFrames leaves it
     * unchanged.
     */
    private long firstPacketTime;
    private long dumpStartTime;

    public ImageBuilder(FrameCollector touchdownDataVerifier) {
        Intrinsics.checkNotNullParameter(touchdownDataVerifier, "touchdownDataVerifier");
        this.verifier = touchdownDataVerifier;
        this.frames = new ArrayList<>();
    }

    private final ImageFrameData getLastFrame() {
        return (ImageFrameData) CollectionsKt.lastOrNull(this.frames);
    }

    private final ImageFrame buildImage() {
        Timber.d("Dump Image started...");

        // record when the dump starts
        dumpStartTime = System.currentTimeMillis();

        Iterable<ImageFrameData> frameList = this.frames;
        int defaultCapacity = 10;
        // Because the list is a Collection, this takes its real size; the default of 10 applies
        // only to other iterables.
        Collection<Integer> payloadLengths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(frameList, defaultCapacity));

        for (ImageFrameData it : frameList) {
            payloadLengths.add(it.getPayloadLength());
        }
        // The output is exactly the sum of payload lengths: frames with payloads 100, 100 and 40
        // give a 240-byte array.
        byte[] byteArray = new byte[CollectionsKt.sumOfInt(payloadLengths)];

        int index = 0;
        // Sorting a copy puts payloads in packet-count order whatever the arrival order, and
        // leaves the stored list as it was.
        Iterator<ImageFrameData> iterator = CollectionsKt.sortedWith(this.frames, new PacketCountComparator()).iterator();

        while (true) {
            if (!iterator.hasNext()) {
                // Metadata, identifier and timestamp come from the most recently added frame, not
                // the one with the highest packet count.
                ImageFrameData lastFrame = CollectionsKt.last(this.frames);

                return new ImageFrame(
                        byteArray,
                        new ImageMetadata(
                                lastFrame.getHorizontalSize(),
                                lastFrame.getVerticalSize(),
                                lastFrame.getBytePerPixel(),
                                lastFrame.getColorSpace(),
                                lastFrame.getCaptureMode()),
                        lastFrame.getImageIdentifier(),
                        lastFrame.getAccelerometerPosition(),
                        lastFrame.getTimestamp(),
                        dumpStartTime,
                        dumpStartTime - firstPacketTime,
                        !transmissionErrorDetected);
            }

            ImageFrameData touchdownData = iterator.next();
            // With header size 6 and payload 100, data[6..105] goes to byteArray[index..index+99],
            // and index then advances by 100.
            copyBytes(byteArray, touchdownData.getHeaderSize(), touchdownData.getPayloadLength(), touchdownData.getData(),
                    index);
            index += touchdownData.getPayloadLength();
        }
    }

    private final Boolean isComplete() {
        ImageFrameData it = getLastFrame();

        // Null when no frames are held. Only the count is compared, so with packet amount 4, any
        // four stored frames count as complete.
        return it == null ? null : (this.frames.size() == it.getPacketAmount());
    }

    /**
     * @param imageFrameData -Frame of newest captured image
     * @param address -Address of device
     */
    public final void addFrame(ImageFrameData imageFrameData, int address) {
        Intrinsics.checkNotNullParameter(imageFrameData, "imageFrameData");

        FrameValidation frameValidation = verifier.addFrame(imageFrameData,
                this.frames,
                address);

        // check incorrect frame
        if (!frameValidation.isAcceptable()) {
            Timber.e("[Error E00001] Image Frame of ImageId=" + imageFrameData.getImageIdentifier()
                    + " with packet number " + imageFrameData.getPacketCount() + " is incorrect. Skipped!!!");

            transmissionErrorDetected = true;

            return;
        }

        // check newer frame
        if (frameValidation.isNewerFirstFrameTimestamp()) {
            Timber.e("[Error E00001] Image Frame of ImageId=" + imageFrameData.getImageIdentifier()
                    + " with packet number " + imageFrameData.getPacketCount() + " is newer. Clear builder!!!");
            transmissionErrorDetected = true;

            // Frames collected earlier are discarded, and this frame is still added below as the
            // start of the new image.
            frames.clear();
        }

        // set firstPacketTime, if new frame set
        if (imageFrameData.getPacketCount() == 0) {
            // Packet numbering starts at 0, so this marks the start of an image transfer.
            firstPacketTime = System.currentTimeMillis();
        }

        frames.add(imageFrameData);
    }

    public final ImageFrame build() {
        Boolean complete = isComplete();

        // areEqual also accepts the null from an empty builder, which then yields null.
        if (Intrinsics.areEqual(complete, true)) {
            return buildImage();
        } else {
            return null;
        }
    }

    public final void clearFrames() {
        frames.clear();

        transmissionErrorDetected = false;

        Timber.d("Reset size=" + frames.size() + " transmissionErrorDetected=" + transmissionErrorDetected);
    }

    /**
     * Needs dataBuffer to hold srcPosition + count bytes and array to hold index + count;
     * otherwise an ArrayIndexOutOfBoundsException is thrown.
     */
    private final void copyBytes(byte[] array, int srcPosition, int count, byte[] dataBuffer, int index) {
        for (int i = 0; i < count; i++) {
            array[i + index] = dataBuffer[i + srcPosition];
        }
    }

    public final void reset() {
        clearFrames();

        // Unlike clearFrames, this also resets the collector's own state.
        verifier.reset();
    }

    public static final class PacketCountComparator<T> implements Comparator<T> {
        @Override
        public final int compare(T a, T b) {
            // Orders frames by ascending packet count.
            return ComparisonsKt.compareValues(((ImageFrameData) a).getPacketCount(),((ImageFrameData) b).getPacketCount());
        }
    }
}
