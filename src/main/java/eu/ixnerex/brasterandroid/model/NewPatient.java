/*
 * Immutable request body for creating a patient. The constructor sets four final fields, Gson
 * writes them under the keys in their annotations, and equals, hashCode and toString all cover the
 * same four fields.
 */
package eu.ixnerex.brasterandroid.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Request body for creating a new patient.
 *
 * @property birthDate birth date of the patient
 * @property externalPatientId external ID of the patient
 * @property unitId ID of the unit the patient is added to
 * @property documentLanguage language of the patient's documents
 */
public final class NewPatient {
    @SerializedName("birthDate")
    private final String birthDate;
    @SerializedName("externalPatientId")
    private final String externalPatientId;
    @SerializedName("unitId")
    private final int unitId;
    /**
     * The language may be null as far as this class is concerned, because equals, hashCode and
     * toString all handle a null value.
     */
    @SerializedName("documentLanguage")
    private final DocumentLanguage documentLanguage;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NewPatient) {
                NewPatient other = (NewPatient)o;
                // The two strings are compared null-safely first; the unit ID and the language are
                // checked only when both strings match, and all four must agree for true.
                if (Intrinsics.areEqual(this.birthDate, other.birthDate) && Intrinsics.areEqual(this.externalPatientId, other.externalPatientId)) {
                    boolean matches = false;
                    if (this.unitId == other.unitId) {
                        matches = false;
                        if (Intrinsics.areEqual(this.documentLanguage, other.documentLanguage)) {
                            matches = true;
                        }
                    }

                    if (matches) {
                        return true;
                    }
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.birthDate;
        int externalIdHash = 0;
        int birthDateHash;
        if (value != null) {
            birthDateHash = value.hashCode();
        } else {
            birthDateHash = 0;
        }

        value = this.externalPatientId;
        if (value != null) {
            externalIdHash = value.hashCode();
        }

        DocumentLanguage language = this.documentLanguage;
        // Integer.hashCode returns the int itself, so null strings, unit ID 7 and a null language
        // give ((0*31+0)*31+7)*31+0 = 217.
        return ((birthDateHash * 31 + externalIdHash) * 31 + Integer.hashCode(this.unitId)) * 31 + (language != null ? language.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "NewPatient(birthDate=" + this.birthDate + ", externalPatientId=" + this.externalPatientId + ", unitId=" + this.unitId + ", documentLanguage=" + this.documentLanguage + ")";
    }

    /**
     * Nothing is validated here: nulls and any unit ID are stored as given, and the birth date is
     * kept as a plain string in whatever format the caller supplies.
     */
    public NewPatient(String birthDate, String externalPatientId, int unitId, DocumentLanguage documentLanguage) {
        super();
        this.birthDate = birthDate;
        this.externalPatientId = externalPatientId;
        this.unitId = unitId;
        this.documentLanguage = documentLanguage;
    }
}
