/*
 * Immutable pair of the expected foil (declared as attached) and the actual foil (read from the
 * image), with value equality and a correctness rule.
 */
package eu.ixnerex.brasterandroid.examination.matrix;

import eu.ixnerex.Foil;

import kotlin.jvm.internal.Intrinsics;

public final class MatrixVerificationResult {

    private final Foil expected;

    private final Foil actual;

    public final Foil getActual() {
        return this.actual;
    }

    public final Foil getExpected() {
        return this.expected;
    }

    /**
     * True only when a known foil was declared and the image shows the same one. Expected X with
     * actual X gives true, and expected X with actual UNKNOWN gives false. Expected UNKNOWN gives
     * false whatever actual is, even UNKNOWN.
     */
    public final boolean isCorrect() {
        return this.expected != Foil.UNKNOWN && this.expected == this.actual;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MatrixVerificationResult) {
                MatrixVerificationResult other = (MatrixVerificationResult) o;
                if (Intrinsics.areEqual(this.expected, other.expected) && Intrinsics.areEqual(this.actual, other.actual)) {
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
        Foil expected = this.expected;
        // 31-multiplier hash of expected then actual, matching equals.
        int result = (expected != null ? expected.hashCode() : 0) * 31;
        Foil actual = this.actual;
        return result + (actual != null ? actual.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MatrixVerificationResult(expected=" + this.expected + ", actual=" + this.actual + ")";
    }

    public MatrixVerificationResult(Foil expected, Foil actual) {
        Intrinsics.checkParameterIsNotNull(expected, "expected");
        Intrinsics.checkParameterIsNotNull(actual, "actual");

        this.expected = expected;
        this.actual = actual;
    }
}
