/*
 * Describes one touchdown as a small mutable value. The number is fixed, while the last flag, the
 * quadrant and the quadrant image can all be set after construction. The quadrant has no
 * constructor parameter, so it stays null until setQuadrant is called. toString shows the quadrant
 * but not the image resource.
 */
package eu.ixnerex.brasterandroid.examination.definition;

import eu.ixnerex.Quadrant;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One touchdown of a breast: its number within the breast, whether it is the breast's last, the
 * quadrant and the quadrant's image.
 */
public final class TouchdownDefinition {
    private final int touchdownNumber;
    private boolean last;
    private int quadrantResId;
    /**
     * Null until setQuadrant is called; ExaminationDefinition.getQuadrants copies whatever is
     * here, null included.
     */
    private Quadrant quadrant;

    public TouchdownDefinition(int touchdownNumber, boolean last, int quadrantResId) {
        this.touchdownNumber = touchdownNumber;
        this.last = last;
        this.quadrantResId = quadrantResId;
    }

    /**
     * Bit 2 of mask set means quadrantResId defaults to 0.
     */
    public TouchdownDefinition(int touchdownNumber, boolean last, int quadrantResId, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 passes 0 whatever quadrantResId holds, while mask 0 or 3 passes the
        // argument through, since only bit value 4 is tested.
        this(touchdownNumber, last, (mask & 4) != 0 ? 0 : quadrantResId);
    }

    public final int getTouchdownNumber() {
        return touchdownNumber;
    }

    public final boolean isLast() {
        return last;
    }

    public final void setLast(boolean last) {
        this.last = last;
    }

    public final Quadrant getQuadrant() {
        return quadrant;
    }

    public final void setQuadrant(Quadrant quadrant) {
        this.quadrant = quadrant;
    }

    public final int getQuadrantImageResId() {
        return quadrantResId;
    }

    public final void setQuadrantResId(int quadrantResId) {
        this.quadrantResId = quadrantResId;
    }

    @Override
    public String toString() {
        return "TouchdownDefinition(touchdownNumber=" + touchdownNumber + ", last=" + last + ", quadrant=" + quadrant + ")";
    }
}
