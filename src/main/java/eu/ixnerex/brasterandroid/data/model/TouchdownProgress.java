/*
 * Value object for one touchdown progress update: a percentage, the frame it relates to, and
 * whether the button was released. equals, hashCode and toString cover all three fields, so two
 * updates with the same values compare equal.
 */
package eu.ixnerex.brasterandroid.data.model;

import eu.ixnerex.a.protocol.ImageFrame;

import java.util.Objects;

public final class TouchdownProgress {
    private final int percentage;
    private final ImageFrame image;
    private final boolean buttonReleased;

    /**
     * No range check is made on percentage; any int is stored.
     */
    public TouchdownProgress(int percentage, ImageFrame image, boolean buttonReleased) {
        this.percentage = percentage;
        this.image = image;
        this.buttonReleased = buttonReleased;
    }

    public final boolean isButtonReleased() {
        return this.buttonReleased;
    }

    public final ImageFrame getImage() {
        return this.image;
    }

    public final int getPercentage() {
        return this.percentage;
    }

    @Override
    public boolean equals(Object other) {
        // Holds the overall result, which is true on identity or when percentage, image and button
        // flag all match.
        boolean sameButtonReleased = false;
        if (this != other) {
            if (other instanceof TouchdownProgress) {
                TouchdownProgress touchdownProgress = (TouchdownProgress) other;
                boolean samePercentage = percentage == touchdownProgress.percentage;
                // Objects.equals treats two null images as equal.
                boolean sameImage = Objects.equals(image, touchdownProgress.image);
                if (samePercentage && sameImage && buttonReleased == touchdownProgress.buttonReleased) {
                    sameButtonReleased = true;
                }
            }
        } else {
            sameButtonReleased = true;
        }
        return sameButtonReleased;
    }

    @Override
    public int hashCode() {
        // Combines the fields as (percentage * 31 + imageHash) * 31 + flag; for example,
        // percentage 50 with a null image and the button released gives (1550 + 0) * 31 + 1 =
        // 48051.
        int result = percentage * 31;
        ImageFrame imageFrame = image;
        result = (result + (imageFrame != null ? imageFrame.hashCode() : 0)) * 31;
        return result + (buttonReleased ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TouchdownProgress(percentage=");
        stringBuilder.append(percentage);
        stringBuilder.append(", image=");
        stringBuilder.append(image);
        stringBuilder.append(", buttonReleased=");
        stringBuilder.append(buttonReleased);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
