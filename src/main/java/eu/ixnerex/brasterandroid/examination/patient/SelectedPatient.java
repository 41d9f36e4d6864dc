/*
 * Parcelable value object describing the patient chosen for an examination, so it can be passed
 * between Android components. writeToParcel and the Parcel constructor must handle the seven
 * fields in the same order, with matching write and read calls. CREATOR is the entry point Android
 * uses to rebuild instances. The mask constructor follows the default-argument pattern, with bit 1
 * for externalPatientId up to bit 64 for documentLanguage. The no-argument constructor uses it to
 * give all-null fields and patientId -1. equals, hashCode and toString compare and print all seven
 * fields.
 */
package eu.ixnerex.brasterandroid.examination.patient;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedPatient implements Parcelable {

    private final String externalPatientId;
    private final String dateOfBirth;
    /**
     * Primitive, so it cannot be null. -1 is what the default constructor stores when no id is
     * given.
     */
    private final int patientId;
    private final String patientFeatures;
    private final Integer acclimatizationTime;
    private final Boolean gdprAccepted;
    private final String documentLanguage;

    public final String getExternalPatientId() {
        return this.externalPatientId;
    }

    public final String getDateOfBirth() {
        return this.dateOfBirth;
    }

    public final int getPatientId() {
        return this.patientId;
    }

    public final String getPatientFeatures() {
        return this.patientFeatures;
    }

    public final Integer getAcclimatizationTime() {
        return this.acclimatizationTime;
    }

    public final Boolean getGdprAccepted() {
        return this.gdprAccepted;
    }

    public final String getDocumentLanguage() {
        return this.documentLanguage;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel content carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Order here is the wire format. The Parcel constructor must read string, string, int,
        // string, value, value, string in exactly this sequence, or fields will be shifted.
        parcel.writeString(this.externalPatientId);
        parcel.writeString(this.dateOfBirth);
        parcel.writeInt(this.patientId);
        parcel.writeString(this.patientFeatures);
        // writeValue is used for the nullable Integer and Boolean because it records a type tag,
        // which lets null round-trip as null; writeInt would not allow that.
        parcel.writeValue(this.acclimatizationTime);
        parcel.writeValue(this.gdprAccepted);
        parcel.writeString(this.documentLanguage);
    }

    public SelectedPatient(String externalPatientId, String dateOfBirth, int patientId, String patientFeatures, Integer acclimatizationTime, Boolean gdprAccepted, String documentLanguage) {
        this.externalPatientId = externalPatientId;
        this.dateOfBirth = dateOfBirth;
        this.patientId = patientId;
        this.patientFeatures = patientFeatures;
        this.acclimatizationTime = acclimatizationTime;
        this.gdprAccepted = gdprAccepted;
        this.documentLanguage = documentLanguage;
    }

    // Default-arguments constructor: a set bit in mask replaces that argument with its default (null, or -1 for patientId)
    public SelectedPatient(String externalPatientId, String dateOfBirth, int patientId, String patientFeatures, Integer acclimatizationTime, Boolean gdprAccepted, String documentLanguage, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 (1+4) gives externalPatientId null and patientId -1 while keeping the
        // other five arguments.
        this((mask & 1) != 0 ? null : externalPatientId, (mask & 2) != 0 ? null : dateOfBirth,
                (mask & 4) != 0 ? -1 : patientId, (mask & 8) != 0 ? null : patientFeatures,
                (mask & 16) != 0 ? null : acclimatizationTime, (mask & 32) != 0 ? null : gdprAccepted,
                (mask & 64) != 0 ? null : documentLanguage);
    }

    public SelectedPatient(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");

        String externalPatientId = parcel.readString();
        String dateOfBirth = parcel.readString();
        int patientId = parcel.readInt();
        String patientFeatures = parcel.readString();
        // readValue returns whatever type the tag says. Anything that is not an Integer, including
        // null, becomes null here, and the same check follows for the Boolean.
        Object acclimatizationValue = parcel.readValue(int.class.getClassLoader());
        Integer acclimatizationTime = (Integer) (acclimatizationValue instanceof Integer ? acclimatizationValue : null);
        Object gdprValue = parcel.readValue(boolean.class.getClassLoader());
        Boolean gdprAccepted = (Boolean) (gdprValue instanceof Boolean ? gdprValue : null);

        this.externalPatientId = externalPatientId;
        this.dateOfBirth = dateOfBirth;
        this.patientId = patientId;
        this.patientFeatures = patientFeatures;
        this.acclimatizationTime = acclimatizationTime;
        this.gdprAccepted = gdprAccepted;
        // Read last to match writeToParcel, which writes documentLanguage after gdprAccepted.
        this.documentLanguage = parcel.readString();
    }

    public SelectedPatient() {
        // Mask 127 sets all seven bits, so the 0 passed for patientId is replaced by -1 and every
        // other field is null.
        this((String) null, (String) null, 0, (String) null, (Integer) null, (Boolean) null, (String) null, 127, (DefaultConstructorMarker) null);
    }

    /**
     * Android finds this through the public static CREATOR field and uses it to rebuild instances
     * and typed arrays.
     */
    public static final class SelectedPatientCreator implements Parcelable.Creator<SelectedPatient> {

        @Override
        public SelectedPatient createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new SelectedPatient(parcel);
        }

        @Override
        public SelectedPatient[] newArray(int size) {
            // Returns an array of nulls of the requested size for Android to fill.
            return new SelectedPatient[size];
        }

        private SelectedPatientCreator() {
        }

        public SelectedPatientCreator(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Must be named CREATOR and be public static for the Parcelable machinery to find it.
     */
    public static final SelectedPatient.SelectedPatientCreator CREATOR = new SelectedPatient.SelectedPatientCreator((DefaultConstructorMarker) null);

    @Override
    public String toString() {
        return "SelectedPatient(externalPatientId=" + this.externalPatientId + ", dateOfBirth=" + this.dateOfBirth + ", patientId=" + this.patientId + ", patientFeatures=" + this.patientFeatures + ", acclimatizationTime=" + this.acclimatizationTime + ", gdprAccepted=" + this.gdprAccepted + ", documentLanguage=" + this.documentLanguage + ")";
    }

    @Override
    public int hashCode() {
        String text = this.externalPatientId;
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.dateOfBirth;
        // patientId enters the 31-multiplier chain as its raw int value, between dateOfBirth and
        // patientFeatures.
        result = ((result + (text != null ? text.hashCode() : 0)) * 31 + this.patientId) * 31;
        text = this.patientFeatures;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Integer acclimatizationTime = this.acclimatizationTime;
        result = (result + (acclimatizationTime != null ? acclimatizationTime.hashCode() : 0)) * 31;
        Boolean gdprAccepted = this.gdprAccepted;
        result = (result + (gdprAccepted != null ? gdprAccepted.hashCode() : 0)) * 31;
        text = this.documentLanguage;
        return result + (text != null ? text.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SelectedPatient) {
                SelectedPatient other = (SelectedPatient) o;
                // Null-safe field-wise comparison, with patientId compared by ==.
                if (Intrinsics.areEqual(this.externalPatientId, other.externalPatientId) && Intrinsics.areEqual(this.dateOfBirth, other.dateOfBirth) && this.patientId == other.patientId && Intrinsics.areEqual(this.patientFeatures, other.patientFeatures) && Intrinsics.areEqual(this.acclimatizationTime, other.acclimatizationTime) && Intrinsics.areEqual(this.gdprAccepted, other.gdprAccepted) && Intrinsics.areEqual(this.documentLanguage, other.documentLanguage)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
