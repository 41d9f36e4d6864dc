/*
 * Forwards matrix verification to a MatrixVerifier and returns its Single unchanged, so
 * subscribing starts the verifier's capture.
 */
package eu.ixnerex.brasterandroid.matrix;

import eu.ixnerex.FoilProperties;

import io.reactivex.Single;

public final class AttachedMatrixHelper {
    private final MatrixVerifier matrixVerifier;

    public AttachedMatrixHelper(MatrixVerifier attachedMatrix) {
        this.matrixVerifier = attachedMatrix;
    }

    public final Single<FoilProperties> verifyMatrix() {
        return this.matrixVerifier.verifyMatrix();
    }
}
