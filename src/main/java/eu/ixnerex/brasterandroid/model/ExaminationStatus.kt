/*
 * Lists the examination statuses that Gson reads from and writes to JSON. Each constant is bound
 * to its string by @SerializedName. Every JSON name currently equals its constant's name, but the
 * annotation keeps the wire value fixed even if a constant is renamed.
 */
package eu.ixnerex.brasterandroid.model;

import com.google.gson.annotations.SerializedName

/**
 * Gson's enum adapter yields null for any status string not listed here. A new server status
 * therefore arrives as a null field rather than a parse error.
 */
enum class ExaminationStatus {
    /**
     * Adding a status means adding both the constant and its annotation, or Gson falls back to the
     * constant name.
     */
    @SerializedName("UNSENT")
    UNSENT,

    @SerializedName("SUBMITTED")
    SUBMITTED,

    @SerializedName("COMPLETED")
    COMPLETED,

    @SerializedName("SAI_PROCESSING_READY")
    SAI_PROCESSING_READY,

    @SerializedName("SIR_PROCESSING_READY")
    SIR_PROCESSING_READY,

    @SerializedName("REGISTERED")
    REGISTERED,

    @SerializedName("VERIFYING_AREA_LIMITATIONS")
    VERIFYING_AREA_LIMITATIONS,

    @SerializedName("AREA_LIMITATIONS_APPROVED")
    AREA_LIMITATIONS_APPROVED,

    @SerializedName("REJECTED")
    REJECTED,

    @SerializedName("PREPROCESSING_READY")
    PREPROCESSING_READY,

    @SerializedName("AMIK_READY")
    AMIK_READY,

    @SerializedName("SIR_READY")
    SIR_READY,

    @SerializedName("BAI_READY")
    BAI_READY,

    @SerializedName("AUTOMATIC_PDF_READY")
    AUTOMATIC_PDF_READY,

    @SerializedName("WAITING_FOR_ROUGH_CHECK_APPROVAL")
    WAITING_FOR_ROUGH_CHECK_APPROVAL,

    @SerializedName("STATUS_SAI_NEEDS_TO_COMPLETE")
    STATUS_SAI_NEEDS_TO_COMPLETE,

    @SerializedName("FOR_MANUAL_EXPERTISE")
    FOR_MANUAL_EXPERTISE,

    @SerializedName("FINAL_PDF_READY")
    FINAL_PDF_READY,

    @SerializedName("IXNEREX_INFORMATION_READY")
    IXNEREX_INFORMATION_READY,

    @SerializedName("THERMOGRAMS_READY")
    THERMOGRAMS_READY,

    @SerializedName("PROCESSING_FAILED")
    PROCESSING_FAILED,

    @SerializedName("ROUGH_CHECK_APPROVED")
    ROUGH_CHECK_APPROVED,

    @SerializedName("ROUGH_CHECK_DENIED")
    ROUGH_CHECK_DENIED,

    @SerializedName("REJECTED_WITH_ERROR")
    REJECTED_WITH_ERROR
}
