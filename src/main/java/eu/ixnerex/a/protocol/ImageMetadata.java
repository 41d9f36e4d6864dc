/*
 * Immutable description of an assembled image: width, height, bytes per pixel, colour space and
 * capture mode. ImageBuilder fills it from the last received packet, and instances compare and
 * hash by all five fields.
 */
package eu.ixnerex.a.protocol;

import kotlin.jvm.internal.Intrinsics;

public final class ImageMetadata {
    private final int width;
    private final int height;
    private final byte bytePerPixel;
    private final BayerPattern colorSpace;
    private final CaptureMode captureMode;

    /**
     * colorSpace and captureMode are rejected when null. Width, height and bytePerPixel are stored
     * as given, without range checks.
     */
    public ImageMetadata(int width, int height, byte bytePerPixel, BayerPattern colorSpace, CaptureMode captureMode) {
        Intrinsics.checkNotNullParameter(colorSpace, "colorSpace");
        Intrinsics.checkNotNullParameter(captureMode, "captureMode");

        this.width = width;
        this.height = height;
        this.bytePerPixel = bytePerPixel;
        this.colorSpace = colorSpace;
        this.captureMode = captureMode;
    }

    public final CaptureMode getCaptureMode() {
        return this.captureMode;
    }

    public final BayerPattern getColorSpace() {
        return this.colorSpace;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    public boolean equals(Object o) {
        if(this != o) {
            if(o instanceof ImageMetadata) {
                ImageMetadata that = (ImageMetadata)o;
                // bytePerPixel has no getter but still counts toward equality, so two images
                // differing only in pixel depth are not equal.
                if(this.width == that.width && this.height == that.height && this.bytePerPixel == that.bytePerPixel && Intrinsics.areEqual(this.colorSpace, that.colorSpace) && Intrinsics.areEqual(this.captureMode, that.captureMode)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the fields with multiplier 31 in declaration order, using the same fields as equals so
     * that equal values hash alike.
     */
    public int hashCode() {
        int result = this.width * 31 + this.height;
        result = result * 31 + this.bytePerPixel;
        BayerPattern pattern = this.colorSpace;
        return (result * 31 + (pattern != null?pattern.hashCode():0)) * 31 + (this.captureMode != null?this.captureMode.hashCode():0);
    }

    public String toString() {
        return "ImageMetadata(width=" + this.width + ", height=" + this.height + ", bytePerPixel=" + this.bytePerPixel + ", colorSpace=" + this.colorSpace + ", captureMode=" + this.captureMode + ")";
    }
}
