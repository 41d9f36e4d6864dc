/*
 * Records matrix mismatches at most once for each breast and quadrant until reset. verifyMatrix
 * builds a VerifiedQuadrant key and skips keys already in the set. Otherwise it asks
 * MatrixCorrectnessValidator to compare the image's foil with the attached one, and a failed
 * comparison becomes a MatrixMismatch stored in the repository. The key is added whether the check
 * passed or failed, so later images of the same quadrant are ignored until clearVerifiedQuadrants
 * empties the set. The validator reads the attached matrix at check time. If none is attached
 * before a quadrant's first image, expected is UNKNOWN and a mismatch is stored.
 */
package eu.ixnerex.brasterandroid.examination.matrix;

import eu.ixnerex.Breast;
import eu.ixnerex.Quadrant;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.examination.ExaminationMode;
import eu.ixnerex.brasterandroid.examination.MatrixMismatch;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;

public final class MatrixCorrectnessChecker {

    private final MatrixCorrectnessValidator validator;

    private final ExaminationIngredientsRepository repository;

    // Quadrants already checked, so each one is validated only once
    private final Set<MatrixCorrectnessChecker.VerifiedQuadrant> verifiedQuadrants;

    private final boolean isAlreadyVerified(MatrixCorrectnessChecker.VerifiedQuadrant verifiedQuadrant) {
        return this.verifiedQuadrants.contains(verifiedQuadrant);
    }

    /**
     * touchdownReason is only copied into a stored mismatch and is not part of the key, so the
     * same quadrant under another mode is still skipped.
     */
    public final void verifyMatrix(byte[] imageBytes, Breast breast, Quadrant quadrant, ExaminationMode touchdownReason) {
        Intrinsics.checkParameterIsNotNull(imageBytes, "imageBytes");
        Intrinsics.checkParameterIsNotNull(breast, "breast");
        Intrinsics.checkParameterIsNotNull(quadrant, "quadrant");
        Intrinsics.checkParameterIsNotNull(touchdownReason, "touchdownReason");
        timber.log.Timber.d("Checking matrix correctness for " + breast + " and " + quadrant + '.');
        MatrixCorrectnessChecker.VerifiedQuadrant verifiedQuadrant = new MatrixCorrectnessChecker.VerifiedQuadrant(breast, quadrant);
        if (!this.isAlreadyVerified(verifiedQuadrant)) {
            // The validator handles the library-init failure itself. If it throws anything else,
            // the key is never added and the next image for this quadrant is checked again.
            MatrixVerificationResult result = this.validator.checkMatrix(imageBytes);
            boolean isCorrect = result.isCorrect();
            timber.log.Timber.d("Check if matrix valid: " + result);
            // With no attached matrix, expected is UNKNOWN and isCorrect is false, so a mismatch
            // is stored even when the image's foil is known.
            if (!isCorrect) {
                MatrixMismatch mismatch = new MatrixMismatch(touchdownReason, breast, quadrant, result.getActual(), result.getExpected());
                this.repository.storeMismatchedMatrix(mismatch);
            }

            this.verifiedQuadrants.add(verifiedQuadrant);
        }
    }

    public final void clearVerifiedQuadrants() {
        this.verifiedQuadrants.clear();
    }

    public MatrixCorrectnessChecker(MatrixCorrectnessValidator matrixCorrectnessValidator, ExaminationIngredientsRepository examinationIngredientsRepository) {
        Intrinsics.checkParameterIsNotNull(matrixCorrectnessValidator, "matrixCorrectnessValidator");
        Intrinsics.checkParameterIsNotNull(examinationIngredientsRepository, "examinationIngredientsRepository");

        this.validator = matrixCorrectnessValidator;
        this.repository = examinationIngredientsRepository;
        Set<MatrixCorrectnessChecker.VerifiedQuadrant> verifiedQuadrantSet = new LinkedHashSet<>();
        this.verifiedQuadrants = verifiedQuadrantSet;
    }

    /**
     * Value key for the verified set. equals and hashCode compare breast and quadrant, so
     * separately built keys for the same pair match in contains.
     */
    private static final class VerifiedQuadrant {

        private final Breast breast;

        private final Quadrant quadrant;

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof MatrixCorrectnessChecker.VerifiedQuadrant) {
                    MatrixCorrectnessChecker.VerifiedQuadrant other = (MatrixCorrectnessChecker.VerifiedQuadrant) o;
                    if (Intrinsics.areEqual(this.breast, other.breast) && Intrinsics.areEqual(this.quadrant, other.quadrant)) {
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
            Breast breast = this.breast;
            // Standard 31-multiplier hash: result = breast.hashCode() * 31 + quadrant.hashCode(),
            // consistent with equals.
            int result = (breast != null ? breast.hashCode() : 0) * 31;
            Quadrant quadrant = this.quadrant;
            return result + (quadrant != null ? quadrant.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "VerifiedQuadrant(brest=" + this.breast + ", quadrant=" + this.quadrant + ")";
        }

        public VerifiedQuadrant(Breast brest, Quadrant quadrant) {
            Intrinsics.checkParameterIsNotNull(brest, "brest");
            Intrinsics.checkParameterIsNotNull(quadrant, "quadrant");

            this.breast = brest;
            this.quadrant = quadrant;
        }
    }
}
