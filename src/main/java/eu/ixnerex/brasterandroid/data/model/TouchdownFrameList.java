/*
 * Pairs a list of touchdown images with the touchdown start time as a value object. equals and
 * hashCode use both fields, and toString prints the image count and the start value.
 */
package eu.ixnerex.brasterandroid.data.model;

import eu.ixnerex.image.model.Image;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Objects;

public final class TouchdownFrameList {
    /**
     * The list is stored by reference as passed in, so later changes to it show up here and change
     * equals and hashCode.
     */
    private final List<Image> frames;
    private final int touchdownStart;

    static {
        new Companion();
        List<Image> emptyFrames = CollectionsKt.emptyList();
        new TouchdownFrameList(emptyFrames, 0);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public TouchdownFrameList(List<Image> frames, int touchdownStart) {
        this.frames = frames;
        this.touchdownStart = touchdownStart;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder =  new StringBuilder();
        return stringBuilder.append("images: ")
                .append(frames.size())
                .append(", touchdownStart: ")
                .append(touchdownStart)
                .toString();
    }

    public final List<Image> getFrames() {
        return frames;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TouchdownFrameList) {
                TouchdownFrameList touchdownFrameList = (TouchdownFrameList) other;
                if (Objects.equals(frames, touchdownFrameList.frames)) {
                    if (touchdownStart == touchdownFrameList.touchdownStart) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as listHash * 31 + start, with a null list counting as 0; for
        // example, a null list with start 5 hashes to 5.
        return ((frames != null ? frames.hashCode() : 0) * 31) + touchdownStart;
    }
}
