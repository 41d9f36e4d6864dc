/*
 * Implements MatrixVerificationSource by delegating to AttachedMatrixHelper, which calls
 * MatrixVerifier, so each subscription triggers a new capture and detection.
 */
package eu.ixnerex.brasterandroid.matrix;

import eu.ixnerex.FoilProperties;

import io.reactivex.Single;

public final class MatrixVerificationSourceImpl implements MatrixVerificationSource {
    private final AttachedMatrixHelper attachedMatrixHelper;

    public MatrixVerificationSourceImpl(AttachedMatrixHelper attachedMatrixHelper) {
        this.attachedMatrixHelper = attachedMatrixHelper;
    }

    @Override
    public Single<FoilProperties> verifyMatrix() {
        return this.attachedMatrixHelper.verifyMatrix();
    }
}
