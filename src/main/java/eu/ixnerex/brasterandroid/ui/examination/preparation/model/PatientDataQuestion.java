/*
 * A patient-data-step question that names the single field the user fills and the button shown
 * with it; it has no explanation and starts enabled.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.model;

/**
 * User fills one field with data.
 */
public class PatientDataQuestion extends Question {


    private QuestionButton button;

    private PatientDataField patientDataField;

    public PatientDataQuestion(int year, int month, int day, QuestionButton button, PatientDataField patientDataField) {
        super(year, month, day, null, PreparationStep.PATIENT_DATA, true);
        this.button = button;
        this.patientDataField = patientDataField;
    }

    public PatientDataQuestion() {
        // The no-argument form leaves the button and the field null and each date part at -1 until
        // the setters assign them.
        this(-1, -1, -1, null, null);
    }

    public final PatientDataField getPatientDataField() {
        return patientDataField;
    }

    public final void setPatientDataField(PatientDataField patientDataField) {
        this.patientDataField = patientDataField;
    }

    public final QuestionButton getButton() {
        return button;
    }

    public final void setButton(QuestionButton button) {
        this.button = button;
    }
}
