/*
 * Turns the foil properties read from the device into a MatrixVerificationResult by pairing them
 * with the expected matrix captured at construction; it serves as the map step after the attached
 * matrix is read.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.verifier;

import eu.ixnerex.Foil;
import eu.ixnerex.FoilProperties;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class VerificationResultMapper implements Function<FoilProperties, MatrixVerificationResult> {
    final Foil expectedMatrix;

    @Override
    public final MatrixVerificationResult apply(FoilProperties it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new MatrixVerificationResult(it, this.expectedMatrix);
    }

    VerificationResultMapper(Foil expectedMatrix) {
        this.expectedMatrix = expectedMatrix;
    }
}
