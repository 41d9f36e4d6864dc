/*
 * Immutable fraction of work done, from 0 to 1, plus a mutable finished flag set by
 * ExaminationProgress.finish. Equality, hash code and text use only the fraction, so two values
 * that differ only in the flag are equal.
 */
package eu.ixnerex.brasterandroid.domain.upload;

public final class Percent {

    public final boolean isFinished() {
        return this.finished;
    }

    public final float getFloatValue() {
        return this.floatValue;
    }

    /**
     * Truncates toward zero: 0.999 gives 99 and 0.5 gives 50, so isComplete needs the product to
     * reach a full 100.
     */
    public final int getIntPercent() {
        return this.toIntPercent(this.floatValue);
    }

    public final boolean isComplete() {
        return this.getIntPercent() == 100;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Percent) {
                Percent percent = (Percent) other;
                if (Float.compare(this.floatValue, percent.floatValue) == 0) {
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
        return Float.floatToIntBits(this.floatValue);
    }

    @Override
    public String toString() {
        return "Percent(floatValue=" + this.floatValue + ")";
    }

    public Percent(float floatValue) {
        this.floatValue = floatValue;
        // Values outside 0 to 1 throw, so callers must scale byte counts to a fraction first; 1.5
        // is rejected.
        if (this.floatValue < 0 || this.floatValue > 1) {
            throw new IllegalArgumentException("Percent float value must be included in range <0, 1>");
        }

    }

    private int toIntPercent(float value) {
        return (int)(value * (float)100);
    }

    private final float floatValue;
    private boolean finished;
    public static final PercentCompanion Companion = new PercentCompanion();

    public final void setFinished(boolean finished) {
        this.finished = finished;
    }

    public static final class PercentCompanion {
        /**
         * The value returned here has the finished flag false, unlike the one finish publishes.
         */
        public final Percent full() {
            return new Percent(1.0F);
        }

        private PercentCompanion() {
        }
    }
}
