/*
 * Wraps the list of breast definitions and takes every per-breast fact from the first breast
 * alone, treating all breasts as sharing one layout. Both getQuadrants and getTouchdownCount read
 * breasts.get(0), so they need at least one breast. The list is held as passed and exposed
 * directly by getBreasts.
 */
package eu.ixnerex.brasterandroid.examination.definition;

import eu.ixnerex.Quadrant;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

/**
 * The touchdown layout of one examination: the breasts in examination order, each with its
 * touchdowns.
 */
public final class ExaminationDefinition {
    private final List<BreastDefinition> breasts;

    public ExaminationDefinition(List<BreastDefinition> breasts) {
        this.breasts = breasts;
    }

    /**
     * Bit 0 of mask set means the breasts argument is ignored and a new empty list is used.
     */
    public ExaminationDefinition(List<BreastDefinition> breasts, int mask, DefaultConstructorMarker marker) {
        // Example: mask 1 or any odd mask ignores the argument, and an even mask keeps it, since
        // only bit value 1 is tested.
        this((mask & 1) != 0 ? new ArrayList<BreastDefinition>() : breasts);
    }

    public final List<BreastDefinition> getBreasts() {
        return breasts;
    }

    /**
     * The quadrants each breast must have touched down on (every breast has the same layout).
     */
    public final List<Quadrant> getQuadrants() {
        List<Quadrant> quadrants = new ArrayList<>();
        // An empty breasts list makes get(0) throw IndexOutOfBoundsException. Quadrants come out
        // in the first breast's touchdown order, and an entry is null where setQuadrant was never
        // called.
        for (TouchdownDefinition touchdown : breasts.get(0).getTouchdowns()) {
            quadrants.add(touchdown.getQuadrant());
        }
        return quadrants;
    }

    /**
     * The number of touchdowns per breast.
     */
    public final Integer getTouchdownCount() {
        // Example: a first breast with four touchdowns gives 4, boxed as an Integer.
        return breasts.get(0).getTouchdowns().size();
    }

    @Override
    public String toString() {
        return "ExaminationDefinition(breasts=" + breasts + ")";
    }
}
