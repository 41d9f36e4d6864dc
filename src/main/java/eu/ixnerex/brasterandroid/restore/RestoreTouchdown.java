/*
 * Immutable pair of an optional Breast and an optional Quadrant, with an incomplete flag that is
 * set when either one is null. The flag is computed once in the constructor, and because both
 * fields are final it cannot go out of step with them. Equality and hashing use only the two
 * references; the flag follows from them. One shared instance with both values null is created in
 * the static block and returned by both the static getEmpty and Companion.getEmpty.
 */
package eu.ixnerex.brasterandroid.restore;

import eu.ixnerex.Breast;
import eu.ixnerex.Quadrant;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RestoreTouchdown {

    public RestoreTouchdown() {
        // Mask 3 sets bits 1 and 2, so both arguments become null and the new instance is
        // incomplete.
        this(null, null, 3, (DefaultConstructorMarker) null);
    }

    private final Breast breast;
    private final Quadrant quadrant;
    private final boolean incomplete;

    public RestoreTouchdown(Breast breast, Quadrant quadrant) {

        this.breast = breast;
        this.quadrant = quadrant;
        this.incomplete = this.breast == null || this.quadrant == null;
    }

    public final Breast getBreast() {
        return this.breast;
    }

    public final Quadrant getQuadrant() {
        return this.quadrant;
    }

    public final boolean isIncomplete() {
        return this.incomplete;
    }

    // Each set bit in the mask replaces the matching argument with null.
    public RestoreTouchdown(Breast breast, Quadrant quadrant, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 keeps the given breast and drops the quadrant, so the result is
        // incomplete.
        this((mask & 1) != 0 ? null : breast, (mask & 2) != 0 ? null : quadrant);
    }

    public static final RestoreTouchdown.Companion Companion = new RestoreTouchdown.Companion((DefaultConstructorMarker) null);
    /**
     * Set once in the static block and returned by every getEmpty call, so callers share one
     * instance.
     */
    private static final RestoreTouchdown empty;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RestoreTouchdown) {
                RestoreTouchdown that = (RestoreTouchdown) other;
                if (Intrinsics.areEqual(this.breast, that.breast) && Intrinsics.areEqual(this.quadrant, that.quadrant)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Breast breast = this.breast;
        // A null field adds 0, so an instance with both values null hashes to 0, which matches the
        // result for empty.
        int result = (breast != null ? breast.hashCode() : 0) * 31;
        Quadrant quadrant = this.quadrant;
        return result + (quadrant != null ? quadrant.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "RestoreTouchdown(breast=" + this.breast + ", quadrant=" + this.quadrant + ")";
    }

    public static final class Companion {
        public final RestoreTouchdown getEmpty() {
            return RestoreTouchdown.getEmpty();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final RestoreTouchdown getEmpty() {
        return empty;
    }

    static {
        // Runs after Companion is assigned; Companion.getEmpty delegates to the static getter, so
        // both paths read this same field.
        empty = new RestoreTouchdown((Breast) null, (Quadrant) null, 3, (DefaultConstructorMarker) null);
    }
}
