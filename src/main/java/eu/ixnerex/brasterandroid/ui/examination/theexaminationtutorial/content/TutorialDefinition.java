/*
 * Describes one tutorial page: the pager layout to inflate, an optional image or video resource,
 * whether the video loops, the text ids, and an optional button callback. Only the callback can be
 * changed after construction; it is set through setOnButtonClickedListener, while every other
 * field is fixed by one of the two constructors. The mask-taking constructor supplies null or
 * false defaults for the optional fields before it delegates to the main constructor.
 */
package eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TutorialDefinition {
    private final int layoutId;

    private final Integer imageId;

    private final Integer videoId;

    private final boolean looping;

    private final TextIdsHolder textIds;

    /**
     * Only mutable field; it is read by callers through the getter and may stay null when no
     * button action is wanted.
     */
    private Function0<Unit> onButtonClickedListener;

    /**
     * @param layoutId layout id used in pager to display this item view
     * @param imageId image (drawable) of the tutorial
     * @param videoId video (raw) of the tutorial
     * @param looping video will be looping
     * @param textIds header and description text id's
     * @param onButtonClickedListener called when the page button is clicked
     */
    public TutorialDefinition(
            int layoutId,
            Integer imageId,
            Integer videoId,
            boolean looping,
            TextIdsHolder textIds,
            Function0<Unit> onButtonClickedListener){
        this.layoutId = layoutId;
        this.imageId = imageId;
        this.videoId = videoId;
        this.looping = looping;
        this.textIds = textIds;
        this.onButtonClickedListener = onButtonClickedListener;
    }

    public final Integer getImageId() {
        return this.imageId;
    }

    public final int getLayoutId() {
        return this.layoutId;
    }

    public final boolean isLooping() {
        return this.looping;
    }

    public final Function0<Unit> getOnButtonClickedListener() {
        return this.onButtonClickedListener;
    }

    public final TextIdsHolder getTextIds() {
        return this.textIds;
    }

    public final Integer getVideoId() {
        return this.videoId;
    }

    // Default-argument constructor: each set bit of the mask replaces the matching argument with its default
    public TutorialDefinition(int layoutId, Integer imageId, Integer videoId, boolean looping, TextIdsHolder textIds,
            Function0 onButtonClickedListener, int mask, DefaultConstructorMarker marker) {
        // Bits 2, 4, 8 and 0x20 select the defaults for imageId, videoId, looping and the
        // listener. layoutId and textIds have no default, so any other bits are ignored. Example:
        // mask 44 keeps layoutId and textIds, sets videoId to null and looping to false, drops the
        // listener and keeps imageId.
        this(layoutId, (mask & 2) != 0 ? null : imageId, (mask & 4) != 0 ? null : videoId, (mask & 8) != 0 ? false : looping, textIds,
                (mask & 0x20) != 0 ? null : onButtonClickedListener);
    }

    /**
     * The listener is part of equals and hashCode, so replacing it changes both; a definition held
     * in a hash-based collection should not get a new listener while it is stored there.
     */
    public final void setOnButtonClickedListener(Function0<Unit> onButtonClickedListener) {
        this.onButtonClickedListener = onButtonClickedListener;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TutorialDefinition) {
                TutorialDefinition definition = (TutorialDefinition) other;
                // Every field must match, including textIds by value and the listener by its own
                // equals. Two pages that differ only in their callback instances are therefore not
                // equal.
                if (this.layoutId == definition.layoutId && Intrinsics.areEqual(this.imageId, definition.imageId)
                        && Intrinsics.areEqual(this.videoId, definition.videoId) && this.looping == definition.looping
                        && Intrinsics.areEqual(this.textIds, definition.textIds)
                        && Intrinsics.areEqual(this.onButtonClickedListener, definition.onButtonClickedListener)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier chain over the six fields in declaration order, with null
        // optional fields and a false looping flag each contributing 0.
        int result = this.layoutId * 31;
        result = (result + (this.imageId != null ? this.imageId.hashCode() : 0)) * 31;
        result = (result + (this.videoId != null ? this.videoId.hashCode() : 0)) * 31;
        result = (result + (this.looping ? 1 : 0)) * 31;
        result = (result + (this.textIds != null ? this.textIds.hashCode() : 0)) * 31;
        return result + (this.onButtonClickedListener != null ? this.onButtonClickedListener.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ExaminationTutorialDefinition(layoutId=" + this.layoutId + ", imageId=" + this.imageId + ", videoId=" + this.videoId
                + ", looping=" + this.looping + ", textIds=" + this.textIds + ", onButtonClickedListener="
                + this.onButtonClickedListener + ")";
    }
}
