/*
 * Holds one immutable touchdown: its body side, an image resource id and the touchdown definition
 * that describes it, compared by value across all three fields. TouchdownQueue builds one for each
 * touchdown definition of each breast, using the BreastDefinition constructor.
 */
package eu.ixnerex.brasterandroid.examination.process;

import eu.ixnerex.Breast;
import eu.ixnerex.brasterandroid.examination.definition.BreastDefinition;
import eu.ixnerex.brasterandroid.examination.definition.TouchdownDefinition;

import kotlin.jvm.internal.Intrinsics;

public final class Touchdown {

    private final Breast bodySide;

    private final int imageResId;

    private final TouchdownDefinition metadata;

    /**
     * The Kotlin runtime check rejects a null side or definition, while the image id can be any
     * int and is not checked.
     */
    public Touchdown(Breast bodySide, int imageResId, TouchdownDefinition metadata) {
        Intrinsics.checkParameterIsNotNull(bodySide, "bodySide");
        Intrinsics.checkParameterIsNotNull(metadata, "metadata");
        this.bodySide = bodySide;
        this.imageResId = imageResId;
        this.metadata = metadata;
    }

    public final Breast getBodySide() {
        return this.bodySide;
    }

    public final int getImageResId() {
        return this.imageResId;
    }

    public final TouchdownDefinition getMetadata() {
        return this.metadata;
    }

    /**
     * Takes the side and the image id from the breast definition, so touchdowns built from the
     * same breast share both and differ only in metadata.
     */
    public Touchdown(BreastDefinition breastDefinition, TouchdownDefinition metadata) {
        this(breastDefinition.getBreast(), breastDefinition.getImageResId(), metadata);
        Intrinsics.checkParameterIsNotNull(breastDefinition, "breastDefinition");
        Intrinsics.checkParameterIsNotNull(metadata, "metadata");
    }

    @Override
    public boolean equals(Object o) {
        // Identity returns true at once; otherwise the other object must be a Touchdown with an
        // equal side, the same image id and equal metadata.
        if (this != o) {
            if (o instanceof Touchdown) {
                Touchdown other = (Touchdown) o;
                if (Intrinsics.areEqual(this.bodySide, other.bodySide) && this.imageResId == other.imageResId && Intrinsics.areEqual(this.metadata, other.metadata)) {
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
        Breast side = this.bodySide;
        // Combines the fields with multiplier 31 in the same order that equals checks them: a side
        // hash of 2, image id 5 and metadata hash 7 give (2*31+5)*31+7 = 2084.
        int result = ((side != null ? side.hashCode() : 0) * 31 + this.imageResId) * 31;
        TouchdownDefinition definition = this.metadata;
        return result + (definition != null ? definition.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Touchdown(bodySide=");
        sb.append(this.bodySide)
          .append(", imageResId=");
        sb.append(this.imageResId)
          .append(", metadata=");
        sb.append(this.metadata)
          .append(")");
        String result = sb.toString();
        return result;
    }
}
