/*
 * Pairs the foil properties read from the attached device with the matrix the examination expects.
 * From that pair it derives whether the right matrix is mounted and which dirt level was decided.
 * It is the value handed from detection to the step that decides whether the user must confirm the
 * mounting.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.verifier;

import eu.ixnerex.DirtLevel;
import eu.ixnerex.Foil;
import eu.ixnerex.FoilProperties;

import kotlin.jvm.internal.Intrinsics;

/** Matrix verification result - holds expected and actual read matrix*/
final class MatrixVerificationResult {
    private final FoilProperties attachedFoil;
    private final Foil expectedMatrix;

    public MatrixVerificationResult(FoilProperties attachedFoil, Foil expectedMatrix) {
        Intrinsics.checkParameterIsNotNull(attachedFoil, "attachedFoil");
        Intrinsics.checkParameterIsNotNull(expectedMatrix, "expectedMatrix");
        this.attachedFoil = attachedFoil;
        this.expectedMatrix = expectedMatrix;
    }

    public final DirtLevel getDirtLevel() {
        // Reads the dirt decision straight from the attached foil's properties, and throws if that
        // field is null.
        DirtLevel dirtDecision = this.attachedFoil.dirtDecision;
        Intrinsics.checkExpressionValueIsNotNull(dirtDecision, "attachedFoil.dirtDecision");
        return dirtDecision;
    }

    public final boolean isCorrectlyMounted() {
        // Compares by reference (==), not with equals: this is true only when the attached foil
        // code is the very same Foil instance as the expected one.
        return this.attachedFoil.foilCode == expectedMatrix;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MatrixVerificationResult) {
                MatrixVerificationResult other = (MatrixVerificationResult) o;
                if (Intrinsics.areEqual(attachedFoil, other.attachedFoil) && Intrinsics.areEqual(expectedMatrix, other.expectedMatrix)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        FoilProperties attachedFoil = this.attachedFoil;
        int hash = (attachedFoil != null ? attachedFoil.hashCode() : 0) * 31;
        Foil expectedMatrix = this.expectedMatrix;
        return hash + (expectedMatrix != null ? expectedMatrix.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MatrixVerificationResult(attachedFoil=" + attachedFoil + ", expectedMatrix=" + expectedMatrix + ")";
    }
}
