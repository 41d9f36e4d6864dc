/*
 * Immutable countdown value holding the seconds left and the total seconds, with a derived
 * fraction, minute and second parts, and value equality over both fields.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.acclimatization.timer;

/**
 * The current progress of acclimatization.
 */
public final class AcclimatizationProgress {

    private final int secondsUntilFinished;

    private final int wholeTimeInSeconds;

    public AcclimatizationProgress(int secondsUntilFinished, int wholeTimeInSeconds) {
        this.secondsUntilFinished = secondsUntilFinished;
        this.wholeTimeInSeconds = wholeTimeInSeconds;
    }

    /**
     * Gives the fraction of time still remaining, not elapsed: 60 left of 240 gives 0.25. A zero
     * whole time gives NaN or infinity from float division instead of an exception.
     */
    public final float getProgressFraction() {
        return (float) secondsUntilFinished / wholeTimeInSeconds;
    }

    public final int getMinutesUntilFinished() {
        // Integer division truncates, so 125 seconds gives 2 minutes; getSecondsRemainder gives
        // the 5 seconds left over.
        return secondsUntilFinished / TimeConstants.getSecondsPerMinute();
    }

    public final int getSecondsRemainder() {
        return secondsUntilFinished % TimeConstants.getSecondsPerMinute();
    }

    public final int getSecondsUntilFinished() {
        return secondsUntilFinished;
    }

    public final int getWholeTimeInSeconds() {
        return wholeTimeInSeconds;
    }

    public final boolean isFinished() {
        // Only an exact zero counts as finished; a negative count does not.
        return secondsUntilFinished == 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof AcclimatizationProgress) {
            return secondsUntilFinished == ((AcclimatizationProgress) other).secondsUntilFinished
                    && wholeTimeInSeconds == ((AcclimatizationProgress) other).wholeTimeInSeconds;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Consistent with equals because both fields are combined. Example: 60 and 240 hash to
        // 60*31+240 = 2100.
        return (secondsUntilFinished * 31) + wholeTimeInSeconds;
    }

    @Override
    public String toString() {
        return "AcclimatizationProgress(secondsUntilFinished=" + secondsUntilFinished + ", wholeTimeInSeconds=" + wholeTimeInSeconds + ')';
    }
}
