/*
 * Holds the foil currently attached, which MatrixCorrectnessValidator reads as the expected
 * matrix. An unset or cleared value reads back as Foil.UNKNOWN.
 */
package eu.ixnerex.brasterandroid.examination.matrix;

import eu.ixnerex.Foil;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentlyAttachedMatrixHolder {

    private Foil attachedMatrix;

    public final Foil getAttachedMatrix() {
        Foil attachedMatrix = this.attachedMatrix;
        return attachedMatrix != null ? attachedMatrix : Foil.UNKNOWN;
    }

    public final void setAttachedMatrix(Foil value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        timber.log.Timber.d("Changing currently attached matrix to " + value);
        this.attachedMatrix = value;
    }

    public final void attachMatrix(Foil foil) {
        Intrinsics.checkParameterIsNotNull(foil, "foil");
        this.setAttachedMatrix(foil);
    }

    public final void clearAttachedMatrix() {
        // Writes null directly instead of going through the setter, so nothing is logged. The
        // getter then falls back to UNKNOWN.
        this.attachedMatrix = null;
    }
}
