/*
 * Receives patient data answers, one setter per field called by the answer callbacks, and supplies
 * the PatientQuestions that the data component factory binds into each question view.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component.factory;

import eu.ixnerex.brasterandroid.examination.BreastSize;
import eu.ixnerex.brasterandroid.examination.patient.PatientQuestions;

public interface ExaminationPresenter {
    void setDateOfBirth(String dateOfBirth);

    void setDocumentLanguage(String documentLanguage);

    void setExaminationId(String examinationId);

    void setBreastSize(BreastSize breastSize);

    PatientQuestions getPatientQuestions();
}
