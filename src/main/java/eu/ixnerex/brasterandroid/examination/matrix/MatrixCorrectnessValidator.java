/*
 * Compares the foil declared as attached, read from CurrentlyAttachedMatrixHolder, with the foil
 * that IxnerexMobileCVWrapper.checkFoil2 finds in an image. It returns both in a
 * MatrixVerificationResult for MatrixCorrectnessChecker to judge.
 */
package eu.ixnerex.brasterandroid.examination.matrix;

import eu.ixnerex.Foil;

import eu.ixnerex.brasterandroid.cv.IxnerexMobileCVWrapper;
import eu.ixnerex.brasterandroid.cv.LibraryInitException;

import kotlin.jvm.internal.Intrinsics;

public final class MatrixCorrectnessValidator {

    private final CurrentlyAttachedMatrixHolder holder;

    private final IxnerexMobileCVWrapper cvWrapper;

    public final MatrixVerificationResult checkMatrix(byte[] imageBytes) {
        Intrinsics.checkParameterIsNotNull(imageBytes, "imageBytes");
        // Read on every call, so changes to the holder between images are picked up.
        Foil expected = this.holder.getAttachedMatrix();
        timber.log.Timber.d("Checking if matrix from image is the same as declared (" + expected + ").");

        Foil actual;
        try {
            actual = this.cvWrapper.checkFoil2(imageBytes);
        } catch (LibraryInitException e) {
            timber.log.Timber.d(e, "Error occurred while checking matrix correctness.");
            actual = Foil.UNKNOWN;
        }

        return new MatrixVerificationResult(expected, actual);
    }

    public MatrixCorrectnessValidator(CurrentlyAttachedMatrixHolder currentlyAttachedMatrixHolder, IxnerexMobileCVWrapper ixnerexMobileCVWrapper) {
        Intrinsics.checkParameterIsNotNull(currentlyAttachedMatrixHolder, "currentlyAttachedMatrixHolder");
        Intrinsics.checkParameterIsNotNull(ixnerexMobileCVWrapper, "ixnerexMobileCVWrapper");

        this.holder = currentlyAttachedMatrixHolder;
        this.cvWrapper = ixnerexMobileCVWrapper;
    }
}
