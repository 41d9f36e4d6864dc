package eu.ixnerex.brasterandroid.examination

import com.google.gson.annotations.SerializedName
import eu.ixnerex.Breast
import eu.ixnerex.Foil
import eu.ixnerex.Quadrant

/**
 * Mismatch between the actual and the expected matrix in an examination step.
 */
data class MatrixMismatch(
    @SerializedName("step")
    val step: ExaminationMode,

    @SerializedName("side")
    val side: Breast,

    @SerializedName("quadrant")
    val quadrant: Quadrant,

    @SerializedName("actualMatrix")
    val actualMatrix: Foil,

    @SerializedName("expectedMatrix")
    val expectedMatrix: Foil
)
