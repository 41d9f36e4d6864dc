/*
 * Holds one breast's layout entry as a plain value: side and touchdown list are fixed at
 * construction, and only the image resource can change later. The second constructor takes a mask
 * and a Kotlin DefaultConstructorMarker. It replaces the omitted arguments with defaults before
 * delegating to the first.
 */
package eu.ixnerex.brasterandroid.examination.definition;

import eu.ixnerex.Breast;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

/**
 * One breast of the layout: its side, its image and its touchdowns in examination order.
 */
public final class BreastDefinition {
    private final Breast breast;
    private int imageResId;
    private final List<TouchdownDefinition> touchdowns;

    public BreastDefinition(Breast breast, int imageResId, List<TouchdownDefinition> touchdowns) {
        this.breast = breast;
        this.imageResId = imageResId;
        this.touchdowns = touchdowns;
    }

    /**
     * Bit 1 of mask set means imageResId defaults to 0, bit 2 that a new empty touchdown list is
     * used.
     */
    public BreastDefinition(Breast breast, int imageResId, List<TouchdownDefinition> touchdowns, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 yields imageResId 0 and a fresh list, whatever was passed; mask 0 keeps
        // both arguments.
        this(breast, (mask & 2) != 0 ? 0 : imageResId, (mask & 4) != 0 ? new ArrayList<TouchdownDefinition>() : touchdowns);
    }

    public final Breast getBreast() {
        return breast;
    }

    public final int getImageResId() {
        return imageResId;
    }

    public final void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this
     * definition.
     */
    public final List<TouchdownDefinition> getTouchdowns() {
        return touchdowns;
    }

    @Override
    public String toString() {
        return "BreastDefinition(breast=" + breast + ", imageResId=" + imageResId + ", touchdowns=" + touchdowns + ")";
    }
}
