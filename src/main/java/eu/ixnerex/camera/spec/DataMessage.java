/*
 * Input message carrying one ImageFrame; equality, hash and text all derive from that frame, so
 * messages with equal frames compare equal.
 */
package eu.ixnerex.camera.spec;

import eu.ixnerex.a.protocol.ImageFrame;

import kotlin.jvm.internal.Intrinsics;

public final class DataMessage implements InputMessage {

    private final ImageFrame image;

    public final ImageFrame getImage() { return image; }

    @Override
    public String toString() {
        return "Data " + image;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;

        if (!(other instanceof DataMessage)) return false;

        final DataMessage that = (DataMessage) other;
        return Intrinsics.areEqual(image, that.image);
    }

    @Override
    public int hashCode() {
        final ImageFrame image = this.image;
        return (image != null) ? image.hashCode() : 0;
    }

    public DataMessage(ImageFrame image) {
        // Rejects null with an exception, so the image field is always set.
        Intrinsics.checkParameterIsNotNull(image, "image");

        this.image = image;
    }
}
