/*
 * Holds the state of one image for FrameCollector: a collected flag and a map from packet number
 * to arrival time in milliseconds. FrameCollector creates entries through the masked constructor
 * with mask 3, which gives an uncollected entry with a fresh empty HashMap, and then changes the
 * map and the flag in place.
 */
package eu.ixnerex.image.collector;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * Data structure used internally by {@link FrameCollector} to organize image frame state.
 */
final class ImageEntry {
    private boolean isCollected;
    private final Map<Integer, Long> framesMap;

    public ImageEntry(final boolean isCollected, final Map<Integer, Long> framesMap) {
        this.isCollected = isCollected;
        this.framesMap = framesMap;
    }

    public final Map<Integer, Long> getFramesMap() {
        return this.framesMap;
    }

    public final boolean isCollected() {
        return this.isCollected;
    }

    // Constructor with default arguments selected by the mask bits
    public ImageEntry(boolean isCollected, Map<Integer, Long> framesMap, int mask, DefaultConstructorMarker marker) {
        // Bit 1 replaces isCollected with false and bit 2 replaces framesMap with a new HashMap.
        // For example, mask 2 keeps the given flag but always allocates a map.
        this((mask & 1) != 0 ? false : isCollected, (mask & 2) != 0 ? new HashMap<Integer, Long>() : framesMap);
    }

    public final void setCollected(boolean isCollected) {
        this.isCollected = isCollected;
    }

    public ImageEntry() {
        this(false, null, 3, null);
    }

    @Override
    public boolean equals(Object other) {
        return this != other ? (other instanceof ImageEntry ? (this.isCollected == ((ImageEntry) other).isCollected && Intrinsics.areEqual(this.framesMap, ((ImageEntry) other).framesMap) ? true : false) : false) : true;
    }

    @Override
    public int hashCode() {
        int collected = this.isCollected ? 1 : 0;
        // The result is (flag ? 1 : 0) * 31 plus the map's hash, with 0 for a null map, which
        // matches the fields compared in equals.
        int result = (collected != 0 ? 1 : collected) * 31;
        Map<Integer, Long> frames = this.framesMap;
        return result + (frames != null ? frames.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ImageHelper(isCollected=" + this.isCollected + ", framesMap=" + this.framesMap + ")";
    }
}
