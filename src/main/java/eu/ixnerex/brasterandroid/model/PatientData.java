/*
 * Gson model of a patient record as the API returns it, with eight fields filled by reflection and
 * exposed only through getters. equals, hashCode and toString are value-based over every field, so
 * two records match only when all eight agree.
 */
package eu.ixnerex.brasterandroid.model;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PatientData {
    /**
     * Gson leaves fields absent from the JSON at their defaults: patientId at 0 and every other
     * field at null.
     */
    @SerializedName("patientId")
    private int patientId;
    @SerializedName("externalPatientId")
    private String externalPatientId;
    @SerializedName("patientBirthDate")
    private String patientBirthDate;
    /**
     * patientFeatures holds a single string while patientFeaturesValues holds a map of string keys
     * to string values; both are kept as the server sends them.
     */
    @SerializedName("patientFeatures")
    private String patientFeatures;
    @SerializedName("patientFeaturesValues")
    private Map<String, String> patientFeaturesValues;
    @SerializedName("lastExaminationDate")
    private String lastExaminationDate;
    /**
     * A Boolean rather than boolean, so null (not sent) stays distinct from false.
     */
    @SerializedName("gdprAccepted")
    private Boolean gdprAccepted;
    @SerializedName("documentLanguage")
    private String documentLanguage;

    public final String getDocumentLanguage() {


        return this.documentLanguage;
    }

    public final String getExternalPatientId() {


        return this.externalPatientId;
    }

    public final Boolean getGdprAccepted() {


        return this.gdprAccepted;
    }

    public final String getLastExaminationDate() {


        return this.lastExaminationDate;
    }

    public final String getPatientBirthDate() {


        return this.patientBirthDate;
    }

    public final String getPatientFeatures() {


        return this.patientFeatures;
    }

    /**
     * Returns the stored map itself, so changes made through it alter this record and its hash.
     */
    public final Map<String, String> getPatientFeaturesValues() {


        return this.patientFeaturesValues;
    }

    public final int getPatientId() {


        return this.patientId;
    }

    @Override
    public boolean equals(Object o) {
        // Map equality compares entries, so records with equal feature maps match whatever the map
        // class.
        return this == o ? true : o instanceof PatientData && this.patientId == ((PatientData) o).patientId &&
                Intrinsics.areEqual(this.externalPatientId, ((PatientData) o).externalPatientId) && Intrinsics.areEqual(this.patientBirthDate, ((PatientData) o).patientBirthDate) && Intrinsics.areEqual(this.patientFeatures, ((PatientData) o).patientFeatures) &&
                Intrinsics.areEqual(this.patientFeaturesValues, ((PatientData) o).patientFeaturesValues) && Intrinsics.areEqual(this.lastExaminationDate, ((PatientData) o).lastExaminationDate) && Intrinsics.areEqual(this.gdprAccepted, ((PatientData) o).gdprAccepted) &&
                Intrinsics.areEqual(this.documentLanguage, ((PatientData) o).documentLanguage);
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order, each step multiplying by 31 with null as 0, and
        // int arithmetic wraps: patientId 1 with all else null gives 31 to the seventh,
        // 27512614111, which wraps to 1742810335.
        int hash = this.patientId;
        String text = this.externalPatientId;
        int result = (hash * 31 + (text != null ? text.hashCode() : 0)) * 31;
        text = this.patientBirthDate;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.patientFeatures;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Map<String, String> featuresValues = this.patientFeaturesValues;
        result = (result + (featuresValues != null ? featuresValues.hashCode() : 0)) * 31;
        text = this.lastExaminationDate;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Boolean accepted = this.gdprAccepted;
        result = (result + (accepted != null ? accepted.hashCode() : 0)) * 31;
        String language = this.documentLanguage;
        return result + (language != null ? language.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PatientData(patientId=" + this.patientId + ", externalPatientId=" + this.externalPatientId + ", patientBirthDate=" + this.patientBirthDate + ", patientFeatures=" + this.patientFeatures + ", patientFeaturesValues=" + this.patientFeaturesValues + ", lastExaminationDate=" + this.lastExaminationDate + ", gdprAccepted=" + this.gdprAccepted + ", documentLanguage=" + this.documentLanguage + ")";
    }
}
