/*
 * Gson value holding a document language code, which is read through getCode. PatientDataMappersKt
 * passes either the object or its code into SelectedPatient. The extra constructors allow building
 * one without a code, which leaves the code null.
 */
package eu.ixnerex.brasterandroid.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentLanguage {
    @SerializedName("code")
    private final String code;

    public final String getCode() {
        return this.code;
    }

    public DocumentLanguage(String code) {

        this.code = code;
    }

    /**
     * When bit 0 of mask is set, the code argument is ignored and null is stored; with mask 0 the
     * given code is kept.
     */
    public DocumentLanguage(String code, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : code);
    }

    /**
     * Passes mask 1, so an instance built this way always has a null code.
     */
    public DocumentLanguage() {
        this((String) null, 1, (DefaultConstructorMarker) null);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DocumentLanguage) {
                DocumentLanguage other = (DocumentLanguage) o;
                if (Intrinsics.areEqual(code, other.code)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String code = this.code;
        return code != null ? code.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "DocumentLanguage(code=" + code + ")";
    }

}
