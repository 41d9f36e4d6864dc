/*
 * Gson-filled examination record that arrives in ExaminationPage content and is read only through
 * getters, since it has no constructor or setters. Instances sort by parsing their ISO date
 * strings to epoch milliseconds with DateUtils, while equality and hashing compare every field.
 * Because sorting looks only at the date and equality looks at all fields, two different
 * examinations dated to the same millisecond compare as 0 yet are not equal, which matters when
 * they are used as keys in sorted collections.
 */
package eu.ixnerex.brasterandroid.model;

import com.google.gson.annotations.SerializedName;
import eu.ixnerex.brasterandroid.service.DateUtils;
import kotlin.jvm.internal.Intrinsics;

public final class Examination implements Comparable<Examination> {
    /**
     * Stored as raw text; compareTo parses it again on every comparison.
     */
    @SerializedName("examinationDate")
    private String examinationDate;

    @SerializedName("deviceNumber")
    private String deviceNumber;

    /**
     * ExaminationRepository asks the server to exclude examinations whose status is the SUBMITTED
     * value of this type.
     */
    @SerializedName("currentStatus")
    private ExaminationStatus currentStatus;

    @SerializedName("result_href")
    private String resultHref;

    @SerializedName("id")
    private int id;

    @SerializedName("patientExternalId")
    private String patientExternalId;

    @SerializedName("additionalData")
    private String additionalData;

    /**
     * Stays false when the JSON omits the key, because Gson leaves primitive fields at their Java
     * defaults.
     */
    @SerializedName("test")
    private boolean test;

    public final String getAdditionalData() {
        return additionalData;
    }

    public final ExaminationStatus getCurrentStatus() {
        return currentStatus;
    }

    public final String getExaminationDate() {
        return examinationDate;
    }

    public final String getPatientExternalId() {
        return patientExternalId;
    }

    public final String getResultHref() {
        return resultHref;
    }

    public final boolean isTest() {
        return test;
    }

    @Override
    public int compareTo(Examination other) {

        // Both dates are parsed to epoch milliseconds on every call, and no value is cached
        // between comparisons.
        long parseIsoMillis = DateUtils.parseIsoMillis(examinationDate);
        long parseIsoMillis2 = DateUtils.parseIsoMillis(other.examinationDate);

        // Uses explicit branches rather than subtracting longs and casting to int, so dates far
        // apart cannot overflow the sign. An earlier date gives -1, the same instant 0 and a later
        // date 1, so an ascending sort puts the oldest examination first.
        return parseIsoMillis < parseIsoMillis2 ? -1 : parseIsoMillis == parseIsoMillis2 ? 0 : 1;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Examination) {
                Examination other = (Examination) o;
                if (id == other.id && Intrinsics.areEqual(deviceNumber, other.deviceNumber)
                        && Intrinsics.areEqual(currentStatus, other.currentStatus)
                        && Intrinsics.areEqual(resultHref, other.resultHref)
                        && Intrinsics.areEqual(patientExternalId, other.patientExternalId)
                        && Intrinsics.areEqual(additionalData, other.additionalData)
                        && Intrinsics.areEqual(examinationDate, other.examinationDate)
                        && test == other.test) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result = (result + hash) × 31, with nulls counting as 0 and
        // the id starting the chain. For example, id 1 with every reference field null reaches
        // 31^7 before the test flag is added, wrapping in int arithmetic.
        int result = id * 31;
        String deviceNumber = this.deviceNumber;
        result = (result + (deviceNumber != null ? deviceNumber.hashCode() : 0)) * 31;
        ExaminationStatus currentStatus = this.currentStatus;
        result = (result + (currentStatus != null ? currentStatus.hashCode() : 0)) * 31;
        String resultHref = this.resultHref;
        result = (result + (resultHref != null ? resultHref.hashCode() : 0)) * 31;
        String patientExternalId = this.patientExternalId;
        result = (result + (patientExternalId != null ? patientExternalId.hashCode() : 0)) * 31;
        String additionalData = this.additionalData;
        result = (result + (additionalData != null ? additionalData.hashCode() : 0)) * 31;
        String examinationDate = this.examinationDate;
        result = (result + (examinationDate != null ? examinationDate.hashCode() : 0)) * 31;
        int testHash = this.test ? 1 : 0;
        // Adds 1 for a test examination and 0 otherwise.
        return result + (testHash != 0 ? 1 : testHash);
    }

    @Override
    public String toString() {
        return "Examination(id=" + id + ", deviceNumber=" + deviceNumber + ", currentStatus=" + currentStatus
                + ", resultHref=" + resultHref + ", patientExternalId=" + patientExternalId + ", additionalData="
                + additionalData + ", examinationDate=" + examinationDate + ", test=" + test + ")";
    }
}
