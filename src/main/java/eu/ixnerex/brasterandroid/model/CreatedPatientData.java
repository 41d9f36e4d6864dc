/*
 * Gson model of the patient record returned after creation. Fields are filled by reflection and
 * only read through getters, with value-based equals, hashCode and toString over all four fields.
 */
package eu.ixnerex.brasterandroid.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CreatedPatientData {
    /**
     * The JSON "id" maps to patientId and "birthDate" to patientBirthDate; an absent id stays 0.
     */
    @SerializedName("id")
    private int patientId;
    @SerializedName("externalPatientId")
    private String externalPatientId;
    @SerializedName("birthDate")
    private String patientBirthDate;
    @SerializedName("documentLanguage")
    private DocumentLanguage documentLanguage;

    public final DocumentLanguage getDocumentLanguage() {
        return this.documentLanguage;
    }

    public final String getExternalPatientId() {
        return this.externalPatientId;
    }

    public final String getPatientBirthDate() {
        return this.patientBirthDate;
    }

    public final int getPatientId() {
        return this.patientId;
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal only when the id and all three nullable fields match, with two
        // nulls counting as equal through Intrinsics.areEqual.
        return this == o ? true : o instanceof CreatedPatientData && this.patientId == ((CreatedPatientData) o).patientId &&
                Intrinsics.areEqual(this.externalPatientId, ((CreatedPatientData) o).externalPatientId) && Intrinsics.areEqual(this.patientBirthDate, ((CreatedPatientData) o).patientBirthDate) &&
                Intrinsics.areEqual(this.documentLanguage, ((CreatedPatientData) o).documentLanguage);
    }

    @Override
    public int hashCode() {
        int hash = this.patientId;
        String externalPatientId = this.externalPatientId;
        // Each field is folded in with a factor of 31 and null counts as 0: patientId 2 with every
        // other field null gives 2*31*31*31 = 59582.
        int result = (hash * 31 + (externalPatientId != null ? externalPatientId.hashCode() : 0)) * 31;
        String patientBirthDate = this.patientBirthDate;
        result = (result + (patientBirthDate != null ? patientBirthDate.hashCode() : 0)) * 31;
        DocumentLanguage documentLanguage = this.documentLanguage;
        return result + (documentLanguage != null ? documentLanguage.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CreatedPatientData(patientId=" + this.patientId + ", externalPatientId=" + this.externalPatientId + ", patientBirthDate=" + this.patientBirthDate + ", documentLanguage=" + this.documentLanguage + ")";
    }
}
