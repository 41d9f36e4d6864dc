/*
 * Static mappers that turn patient records from the server into a SelectedPatient. The
 * CreatedPatientData form leaves features, acclimatization time and the GDPR flag null and keeps
 * the birth date as received. The PatientData form copies those values and reformats the birth
 * date.
 */
package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.brasterandroid.examination.patient.SelectedPatient;
import eu.ixnerex.brasterandroid.service.DateUtils;

public final class PatientDataMappersKt {
    public static final SelectedPatient convertToSelectedPatientData(CreatedPatientData $this$convertToSelectedPatientData) {


        // Only the language code string is passed here, not the DocumentLanguage object itself.
        return new SelectedPatient(
                $this$convertToSelectedPatientData.getExternalPatientId(),
                $this$convertToSelectedPatientData.getPatientBirthDate(),
                $this$convertToSelectedPatientData.getPatientId(),
                null, null, null,
                $this$convertToSelectedPatientData.getDocumentLanguage().getCode()
        );
    }

    /**
     * Default-argument bridge: when bit 0 of mask is set, acclimatizationTime is replaced with
     * null; the trailing Object is ignored.
     */
    public static SelectedPatient convertToSelectedPatientData(PatientData patientData, Integer acclimatizationTime, int mask, Object o) {
        if ((mask & 1) != 0) {
            acclimatizationTime = null;
        }

        return convertToSelectedPatientData(patientData, acclimatizationTime);
    }

    /**
     * The birth date goes to DateUtils.reformatDate with the ISO timestamp pattern as the source
     * format and yyyy-MM-dd as the target format.
     */
    public static final SelectedPatient convertToSelectedPatientData(PatientData $this$convertToSelectedPatientData, Integer acclimatizationTime) {

        return new SelectedPatient(
                $this$convertToSelectedPatientData.getExternalPatientId(),
                DateUtils.reformatDate($this$convertToSelectedPatientData.getPatientBirthDate(),
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd"),
                $this$convertToSelectedPatientData.getPatientId(),
                $this$convertToSelectedPatientData.getPatientFeatures(), acclimatizationTime,
                $this$convertToSelectedPatientData.getGdprAccepted(),
                $this$convertToSelectedPatientData.getDocumentLanguage());
    }
}
