/*
 * Immutable value pair of string resource ids for a tutorial page: a required header and an
 * optional description that may be null. Equality, hash and text form follow both fields, so two
 * holders with the same ids are interchangeable.
 */
package eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial.content;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TextIdsHolder {

    private final int headerId;
    private final Integer contentId;

    public final Integer getContentId() {
        return this.contentId;
    }

    public final int getHeaderId() {
        return this.headerId;
    }

    /**
     * @param headerId obligatory header text
     * @param contentId optional description text
     */
    public TextIdsHolder(int headerId, Integer contentId) {
        this.headerId = headerId;
        this.contentId = contentId;
    }

    // Default-argument constructor: bit 2 of the mask replaces contentId with null
    public TextIdsHolder(int headerId, Integer contentId, int mask, DefaultConstructorMarker marker) {
        // Only bit 2 of the mask matters; any other bit leaves contentId as passed, so a mask of 2
        // always yields a holder with no description.
        this(headerId, (mask & 2) != 0 ? null : contentId);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TextIdsHolder) {
                // Intrinsics.areEqual treats two null contentIds as equal, so holders without a
                // description match on headerId alone.
                if (this.headerId == ((TextIdsHolder)other).headerId && Intrinsics.areEqual(this.contentId, ((TextIdsHolder)other).contentId)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Worked example: headerId 5 with a null contentId gives 5 * 31 + 0 = 155; a non-null
        // contentId adds its Integer hash, which is the id value itself.
        int result = this.headerId * 31;
        return result + (this.contentId != null ? this.contentId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TextIdsHolder(headerId=" + this.headerId + ", contentId=" + this.contentId + ")";
    }
}
