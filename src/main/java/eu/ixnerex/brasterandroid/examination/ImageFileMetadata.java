/*
 * Immutable value pairing an image with the breast side and quadrant it belongs to. Equality,
 * hashing and text output all use the three fields.
 */
package eu.ixnerex.brasterandroid.examination;

import eu.ixnerex.Breast;
import eu.ixnerex.Quadrant;
import eu.ixnerex.image.model.Image;
import kotlin.jvm.internal.Intrinsics;

public final class ImageFileMetadata {
    private final Image image;
    private final Breast side;
    private final Quadrant quadrant;

    public final Image getImage() {
        return this.image;
    }

    public final Quadrant getQuadrant() {
        return this.quadrant;
    }

    public final Breast getSide() {
        return this.side;
    }

    /**
     * Each argument is rejected when null, so the fields are never null afterwards.
     */
    public ImageFileMetadata(Image image, Breast side, Quadrant quadrant) {
        Intrinsics.checkParameterIsNotNull(image, "image");
        Intrinsics.checkParameterIsNotNull(side, "side");
        Intrinsics.checkParameterIsNotNull(quadrant, "quadrant");
        this.image = image;
        this.side = side;
        this.quadrant = quadrant;
    }

    @Override
    public String toString() {
        return "ImageFileMetadata(image=" + this.image + ", side=" + this.side + ", quadrant=" + this.quadrant + ")";
    }

    @Override
    public int hashCode() {
        Image image = this.image;
        // Combines the hashes as (image*31 + side)*31 + quadrant; with hashes 1, 2 and 3 that
        // gives (31+2)*31+3 = 1026.
        int result = (image != null ? image.hashCode() : 0) * 31;
        Breast side = this.side;
        result = (result + (side != null ? side.hashCode() : 0)) * 31;
        Quadrant quadrant = this.quadrant;
        return result + (quadrant != null ? quadrant.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once; otherwise the other object must be an
        // ImageFileMetadata with equal image, side and quadrant.
        if (this != o) {
            if (o instanceof ImageFileMetadata) {
                ImageFileMetadata other = (ImageFileMetadata)o;
                if (Intrinsics.areEqual(this.image, other.image) && Intrinsics.areEqual(this.side, other.side) && Intrinsics.areEqual(this.quadrant, other.quadrant)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
