/*
 * Immutable holder for eight int values, set once through the constructor and read back through
 * getters. Two instances are equal exactly when all eight ints match. hashCode and toString use
 * the same eight fields in constructor order, so instances compare by content and can serve as map
 * keys.
 */
package eu.ixnerex.brasterandroid.ui.infopanel;

/**
 * Declared final, which stops subclasses from changing equality and lets equals rely on instanceof
 * alone.
 */
public final class BreastMessages {

    // region CONSTRUCTORS

    public BreastMessages(
            int breastInfo,
            int showAreasInfo,
            int cooldownInfo,
            int tutorialInfo,
            int touchdownInfo,
            int releaseInfo,
            int transmissionInfo,
            int verificationFailInfo
    ) {
        // No range or sign checks are made: any int, including 0 or a negative value, is stored as
        // given.
        this.breastInfo = breastInfo;
        this.showAreasInfo = showAreasInfo;
        this.cooldownInfo = cooldownInfo;
        this.tutorialInfo = tutorialInfo;
        this.touchdownInfo = touchdownInfo;
        this.releaseInfo = releaseInfo;
        this.transmissionInfo = transmissionInfo;
        this.verificationFailInfo = verificationFailInfo;
    }

    // endregion

    // region PROPERTIES

    private final int breastInfo;

    public final int getBreastInfo() {
        return breastInfo;
    }

    private final int showAreasInfo;

    public final int getShowAreasInfo() {
        return showAreasInfo;
    }

    private final int cooldownInfo;

    public final int getCooldownInfo() {
        return cooldownInfo;
    }

    private final int tutorialInfo;

    public final int getTutorialInfo() {
        return tutorialInfo;
    }

    private final int touchdownInfo;

    public final int getTouchdownInfo() {
        return touchdownInfo;
    }

    private final int releaseInfo;

    public final int getReleaseInfo() {
        return releaseInfo;
    }

    private final int transmissionInfo;

    public final int getTransmissionInfo() {
        return transmissionInfo;
    }

    private final int verificationFailInfo;

    public final int getVerificationFailInfo() {
        return verificationFailInfo;
    }

    // endregion

    // region OBJECT

    @Override
    public boolean equals(Object o) {
        // The same reference is equal without comparing fields.
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if (!(o instanceof BreastMessages)) {
            return false;
        }
        BreastMessages other = (BreastMessages) o;
        return breastInfo == other.breastInfo
                && showAreasInfo == other.showAreasInfo
                && cooldownInfo == other.cooldownInfo
                && tutorialInfo == other.tutorialInfo
                && touchdownInfo == other.touchdownInfo
                && releaseInfo == other.releaseInfo
                && transmissionInfo == other.transmissionInfo
                && verificationFailInfo == other.verificationFailInfo;
    }

    @Override
    public int hashCode() {
        // Starts from breastInfo and folds in each later field as result*31+field, letting int
        // overflow wrap. With releaseInfo 1, transmissionInfo 2 and all others 0, the steps give
        // 1, then 33, then 33*31 = 1023.
        int result = breastInfo;
        result = result * 31 + showAreasInfo;
        result = result * 31 + cooldownInfo;
        result = result * 31 + tutorialInfo;
        result = result * 31 + touchdownInfo;
        result = result * 31 + releaseInfo;
        result = result * 31 + transmissionInfo;
        result = result * 31 + verificationFailInfo;
        return result;
    }

    @Override
    public String toString() {
        // Prints every field with its name in constructor order, for example
        // "BreastMessages(breastInfo=0, showAreasInfo=0, ...)".
        return "BreastMessages(breastInfo=" + breastInfo
                + ", showAreasInfo=" + showAreasInfo
                + ", cooldownInfo=" + cooldownInfo
                + ", tutorialInfo=" + tutorialInfo
                + ", touchdownInfo=" + touchdownInfo
                + ", releaseInfo=" + releaseInfo
                + ", transmissionInfo=" + transmissionInfo
                + ", verificationFailInfo=" + verificationFailInfo
                + ")";
    }

    // endregion

}
