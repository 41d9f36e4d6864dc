/*
 * Immutable value that pairs a mounting outcome with the attached matrix's dirt level. The outcome
 * is either detected by comparing foils or chosen by the user in a dialog. Equality, hashing and
 * the text form are all built from these two fields.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.verifier;

import eu.ixnerex.DirtLevel;

import kotlin.jvm.internal.Intrinsics;

/** Mounting status, detected or taken from the {@link MountingDialogAnswer}, together with the dirt level of the attached matrix
 */
final class MatrixMountingResult {
    private final MountingResultType mountingResult;
    private final DirtLevel dirtLevel;

    public MatrixMountingResult(MountingResultType matrixResult, DirtLevel dirtLevel) {
        // Null for either argument throws here, so neither field is ever null after construction.
        Intrinsics.checkParameterIsNotNull(matrixResult, "matrixResult");
        Intrinsics.checkParameterIsNotNull(dirtLevel, "dirtLevel");
        this.mountingResult = matrixResult;
        this.dirtLevel = dirtLevel;
    }

    public final MountingResultType getMountingResult() {
        return mountingResult;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MatrixMountingResult) {
                MatrixMountingResult other = (MatrixMountingResult) o;
                if (Intrinsics.areEqual(mountingResult, other.mountingResult) && Intrinsics.areEqual(dirtLevel, other.dirtLevel)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        MountingResultType mountingResult = this.mountingResult;
        // Combines the two field hashes as the first times 31 plus the second; for example, hashes
        // 2 and 5 give 2*31+5 = 67.
        int hash = (mountingResult != null ? mountingResult.hashCode() : 0) * 31;
        DirtLevel dirtLevel = this.dirtLevel;
        return hash + (dirtLevel != null ? dirtLevel.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MatrixMoutingResult(matrixResult=" + mountingResult + ", dirtLevel=" + dirtLevel + ")";
    }
}
