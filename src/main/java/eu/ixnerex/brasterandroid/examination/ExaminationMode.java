/*
 * Examination modes whose Gson JSON names equal their constant names.
 */
package eu.ixnerex.brasterandroid.examination;

import com.google.gson.annotations.SerializedName;

public enum ExaminationMode {
    @SerializedName("SELECT_MATRIX")
    SELECT_MATRIX,
    @SerializedName("EXAMINATION")
    EXAMINATION
}
