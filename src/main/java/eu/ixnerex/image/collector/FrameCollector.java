/*
 * Tracks the arrival of image frames for each image id. addFrame checks each frame against the
 * caller's list of frames for the current image and a minimum timestamp, and for acceptable frames
 * it stores the arrival time under the frame's packet number in that image's ImageEntry.
 * markTouchdownStart clears all entries and records a start time, and reportTouchdown then logs
 * the span from the first to the last stored frame and lists, for image ids 0 to 14, every packet
 * number that was not received. isCollected, markCollected and getCollectedCount keep a flag for
 * each image and a running count. Every public method except reset synchronizes on the
 * imageEntries map.
 */
package eu.ixnerex.image.collector;

import timber.log.Timber;

import eu.ixnerex.a.protocol.ImageFrame;
import eu.ixnerex.a.protocol.ImageFrameData;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Collects frame data for receiving images. This class concentrates most of logic and
 * state needed for receiving frames.
 */
public final class FrameCollector {

    /**
     * When true, addFrame logs each accepted frame at verbose level; error and info logs are
     * written either way.
     */
    private final boolean debugLogging;

    /**
     * This map contains image entries which hold data that need to be retained for the
     * period of active receiving process. Entries are kept until explicitly cleared
     * by #reset().
     */
    private final Map<Integer, ImageEntry> imageEntries;

    // number of collected images since the last reset
    private int collectedImages;

    /**
     * The number of packets in one image, taken from the last accepted frame.
     */
    private int packetCount;

    /**
     * Set by markTouchdownStart and only printed by reportTouchdown.
     */
    private long touchdownStartTime;

    /**
     * Constructs a new instance of {@link FrameCollector}.
     *
     * @param debugLogging Specifies whether debug logging should be activated.
     */
    public FrameCollector(final boolean debugLogging) {
        this.debugLogging = debugLogging;
        // This map is also the lock object for every synchronized block, so it stays final and is
        // never replaced.
        this.imageEntries = new HashMap<>();
        // 224 packets by default, so packet numbers from 0 to 223
        this.packetCount = 0xE0;
    }

    /**
     * Returns the validation result unchanged, and only VALID or NEWER_FIRST_FRAME_TIMESTAMP
     * changes any state. framesBuilder is only read here, and minTimestamp rejects any frame whose
     * timestamp is below it.
     */
    public final FrameValidation addFrame(ImageFrameData imageFrameData, ArrayList<ImageFrameData> framesBuilder, int minTimestamp) {
        synchronized (this.imageEntries) {
            FrameValidation validationResult = validateFrame(imageFrameData, framesBuilder, minTimestamp);
            if (validationResult.isAcceptable()) {
                // Every acceptable frame overwrites the packet count shared by all images, so
                // reportTouchdown checks each image against the amount carried by the latest
                // accepted frame.
                this.packetCount = imageFrameData.getPacketAmount();
                // The byte id is widened with sign extension, so an id byte of -1 becomes map key
                // -1 rather than 255.
                byte imageId = imageFrameData.getImageIdentifier();
                if (!this.imageEntries.containsKey((int) imageId)) {
                    this.imageEntries.put((int) imageId, new ImageEntry(false, null, 3, null));
                }

                // A repeated packet number overwrites the earlier arrival time, so the map keeps
                // one time per packet.
                this.imageEntries.get((int) imageId).getFramesMap().put(imageFrameData.getPacketCount(), System.currentTimeMillis());
                if (this.debugLogging) {
                    Timber.v("Added frame id=" + imageId + " packetCount=" + imageFrameData.getPacketCount() + " " + imageFrameData);
                }

                // Only the frame with the highest packet number ends an image, for example packet
                // 223 when the amount is 224. If that final packet is never accepted, no transfer
                // time is logged.
                if (imageFrameData.getPacketCount() == this.packetCount - 1) {
                    ImageEntry entry = this.imageEntries.get((int) imageId);
                    Map<Integer, Long> frames = entry != null ? entry.getFramesMap() : null;
                    // The first and last keys follow the HashMap's iteration order, not arrival
                    // order. The entry cannot be null here because it was put above under the same
                    // lock.
                    Long startTime = frames != null ? frames.get(CollectionsKt.first(frames.keySet())) : null;
                    Long endTime = frames != null ? frames.get(CollectionsKt.last(frames.keySet())) : null;

                    long transferTime;
                    if (startTime != null && endTime != null) {
                        transferTime = endTime.longValue() - startTime.longValue();
                    } else {
                        // The value -1 marks that no span could be computed.
                        transferTime = -1L;
                    }

                    Timber.i("[Info I00002] Image " + imageId + " transferred in " + transferTime + " ms (start " + startTime + ", end " + endTime + ")");
                }
            }

            return validationResult;
        }
    }

    public final void markTouchdownStart() {
        synchronized (this.imageEntries) {
            // Clears the entries and the collected counter before stamping the start, so the
            // report only covers frames added after this call.
            this.reset();
            this.touchdownStartTime = System.currentTimeMillis();
        }
    }

    public final void reportTouchdown() {
        synchronized (this.imageEntries) {
            // No accepted frame since the touchdown start leaves no ids, and so no duration.
            Integer firstImageId = CollectionsKt.firstOrNull(this.imageEntries.keySet());
            Integer lastImageId = CollectionsKt.lastOrNull(this.imageEntries.keySet());

            // When no entries exist, the id is null and HashMap.get returns null, which leads to a
            // duration of -1.
            ImageEntry firstEntry = this.imageEntries.get(firstImageId);
            Map<Integer, Long> firstFrames = firstEntry != null ? firstEntry.getFramesMap() : null;
            Long firstFrameTime = firstFrames != null ? firstFrames.get(CollectionsKt.first(firstFrames.keySet())) : null;

            ImageEntry lastEntry = this.imageEntries.get(lastImageId);
            Map<Integer, Long> lastFrames = lastEntry != null ? lastEntry.getFramesMap() : null;
            Long lastFrameTime = lastFrames != null ? lastFrames.get(CollectionsKt.last(lastFrames.keySet())) : null;

            long touchdownDuration;
            if (firstFrameTime != null && lastFrameTime != null) {
                // Example: a first frame at 1000 ms and a last frame at 4500 ms give a duration of
                // 3500 ms.
                touchdownDuration = lastFrameTime.longValue() - firstFrameTime.longValue();
            } else {
                touchdownDuration = -1L;
            }

            Timber.i("[Info I00001] Touchdown duration " + touchdownDuration + " ms (first frame: " + firstFrameTime + ", last frame: " + lastFrameTime + ", touchdown " + this.touchdownStartTime + ")");
            ArrayList<String> missingImages = new ArrayList<>();
            int imageId = 0;

            // Look for missing frames of images 0 to 14
            while (imageId <= 14) {
                // Ids 0 to 14 are checked no matter which ids arrived, so ids outside that range,
                // including negative ones, are never reported.
                if (this.imageEntries.containsKey(imageId)) {
                    ArrayList<String> missingFrames = new ArrayList<>();
                    // Expected packets run from 0 to packetCount - 1, which is 0 to 223 with the
                    // default of 224. A count of 0 or less skips the check entirely.
                    int lastPacket = this.packetCount - 1;
                    if (lastPacket >= 0) {
                        int i = 0;

                        while (true) {
                            if (!this.imageEntries.get(imageId).getFramesMap().containsKey(i)) {
                                // Packet numbers are padded to three digits, so 7 becomes "007".
                                missingFrames.add(StringsKt.padStart(String.valueOf(i), 3, '0'));
                            }

                            // Breaking after testing i makes lastPacket itself part of the check.
                            if (i == lastPacket) {
                                break;
                            }

                            ++i;
                        }
                    }

                    if (missingFrames.size() > 0) {
                        // Example: image 3 lacking packets 5 and 17 yields "03 (frames 005, 017)".
                        // A limit of -1 joins every element without truncation.
                        missingImages.add(StringsKt.padStart(String.valueOf(imageId), 2, '0') + " (frames "
                                + CollectionsKt.joinToString(missingFrames, ", ", "", "", -1, "...", null) + ")");
                    }
                } else {
                    // An id with no entry at all is listed once, without per-packet detail.
                    missingImages.add(StringsKt.padStart(String.valueOf(imageId), 2, '0') + " (all frames missing)");
                }

                ++imageId;
            }

            if (missingImages.size() > 0) {
                Timber.i("[Info I00003] Touchdown completed, missing images: " + CollectionsKt.joinToString(missingImages, ", ", "", "", -1, "...", null));
            } else {
                Timber.i("[Info I00003] Touchdown completed, no missing images!");
            }
        }
    }

    /**
     * Takes no lock itself; markTouchdownStart calls it while holding the map's lock.
     */
    public final void reset() {
        for (Map.Entry<Integer, ImageEntry> entry : this.imageEntries.entrySet()) {
            entry.getValue().getFramesMap().clear();
        }

        // The map is emptied in place, as it is the lock of every method. touchdownStartTime is
        // left unchanged here.
        this.imageEntries.clear();
        this.collectedImages = 0;
        // This is logged after clearing, so both values always read 0.
        Timber.d("Reset size=" + this.imageEntries.size() + " collectedImages=" + this.collectedImages);
    }

    /**
     * The checks run in a fixed order and the first match wins: old timestamp, wrong first packet,
     * newer first frame, id mismatch, then duplicate packet. Example: the builder ends with id 2
     * at timestamp 100, and a frame arrives with id 3, timestamp 101 and packet 0. It returns
     * NEWER_FIRST_FRAME_TIMESTAMP, which is acceptable, before the id and duplicate checks could
     * reject it.
     */
    private FrameValidation validateFrame(ImageFrameData imageFrameData, ArrayList<ImageFrameData> framesBuilder, int minTimestamp) {
        // The previous id and the current timestamp both come from the last frame in the builder,
        // and both are null when the builder is empty.
        ImageFrameData lastFrame = CollectionsKt.lastOrNull(framesBuilder);
        Byte previousImageId = lastFrame != null ? lastFrame.getImageIdentifier() : null;
        ImageFrameData lastTimestampFrame = CollectionsKt.lastOrNull(framesBuilder);
        Integer currentTimestamp = lastTimestampFrame != null ? lastTimestampFrame.getTimestamp() : null;

        boolean empty = framesBuilder.isEmpty();
        boolean oldTimestamp = imageFrameData.getTimestamp() < minTimestamp;
        // An empty builder means a new image is starting, so only packet 0 may open it.
        boolean wrongFirstPacket = empty && imageFrameData.getPacketCount() != 0;
        // currentTimestamp is unboxed only when the builder is non-empty, because && stops at
        // !empty.
        boolean newerFirstFrame = !empty
                && imageFrameData.getTimestamp() > currentTimestamp.intValue()
                && imageFrameData.getPacketCount() == 0;
        boolean idMismatch = !empty
                && !(previousImageId != null && previousImageId.byteValue() == imageFrameData.getImageIdentifier());

        // Gathers the packet numbers already in the builder. Example: builder packets 0, 1, 2 and
        // an incoming packet 1 give FRAME_ALREADY_COLLECTED.
        ArrayList<Integer> packetNumbers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable<ImageFrameData>) framesBuilder, 10));
        for (ImageFrameData frame : framesBuilder) {
            packetNumbers.add(frame.getPacketCount());
        }
        boolean alreadyCollected = packetNumbers.contains(imageFrameData.getPacketCount());

        // The old-timestamp check comes first, so a stale frame is rejected even when it would
        // start a new image.
        if (oldTimestamp) {
            Timber.e("[Error E00004] Image Frame timestamp=" + imageFrameData.getTimestamp() + " is old, received ImageId=" + imageFrameData.getImageIdentifier() + " with packet number " + imageFrameData.getPacketCount() + ". Expected timestamp >=" + minTimestamp);
            return FrameValidation.OLD_TIMESTAMP;
        }
        if (wrongFirstPacket) {
            Timber.e("[Error E00004] First image frame of received ImageId=" + imageFrameData.getImageIdentifier() + " has wrong packet number. Expected 0, has " + imageFrameData.getPacketCount());
            return FrameValidation.WRONG_FIRST_FRAME_PACKET_NO;
        }
        if (newerFirstFrame) {
            Timber.e("[Error E00004] Image Frame timestamp=" + imageFrameData.getTimestamp() + " is newer, received ImageId=" + imageFrameData.getImageIdentifier() + " with packet number " + imageFrameData.getPacketCount() + ". Expected timestamp=" + currentTimestamp);
            return FrameValidation.NEWER_FIRST_FRAME_TIMESTAMP;
        }
        if (idMismatch) {
            Timber.e("[Error E00004] Image Frame indentifier not match, received ImageId=" + imageFrameData.getImageIdentifier() + " expected ImageId=" + previousImageId + ", received timestamp=" + imageFrameData.getTimestamp() + " expected timestamp=" + currentTimestamp);
            return FrameValidation.INCORRECT_FRAME_ID;
        }
        if (alreadyCollected) {
            Timber.e("[Error E00004] Image Frame received ImageId=" + imageFrameData.getImageIdentifier() + " expected ImageId=" + previousImageId + " received timestamp=" + imageFrameData.getTimestamp() + " expected timestamp=" + currentTimestamp + " with packet number " + imageFrameData.getPacketCount() + " already collected");
            return FrameValidation.FRAME_ALREADY_COLLECTED;
        }
        return FrameValidation.VALID;
    }

    public final int getCollectedCount() {
        synchronized (this.imageEntries) {
            return this.collectedImages;
        }
    }

    /**
     * Returns false both for an unknown id and for an entry not yet marked.
     */
    public final boolean isCollected(ImageFrame image) {
        synchronized (this.imageEntries) {
            ImageEntry entry = this.imageEntries.get((int) image.getId());
            return entry != null && entry.isCollected();
        }
    }

    public final void markCollected(ImageFrame image) {
        synchronized (this.imageEntries) {
            ImageEntry entry = this.imageEntries.get((int) image.getId());
            if (entry != null) {
                entry.setCollected(true);
            }

            // The count rises even when no entry exists for the id, and again on each repeated
            // call for the same image.
            ++this.collectedImages;
        }
    }
}
