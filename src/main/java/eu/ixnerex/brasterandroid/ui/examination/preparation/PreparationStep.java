/*
 * Names the five steps of examination preparation, each tied to fixed visibility values for the
 * five screen sections. Switching the step means reading the five getters and applying the
 * results. In every constant exactly one section is visible: the one matching the constant's own
 * position in the list.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation;

// Each value holds the View visibility (0 visible, 8 gone) of every preparation section
enum PreparationStep {
    CONTRAINDICATIONS(0, 8, 8, 8, 8),
    RODO(8, 0, 8, 8, 8),
    PATIENT_PERSONAL_DATA(8, 8, 0, 8, 8),
    INIT_ACCLIMATIZATION(8, 8, 8, 0, 8),
    SURVEY_AND_ACCLIMATIZATION(8, 8, 8, 8, 0);

    /**
     * Returned by getContraindicationsVisibility. The other four fields work the same way for
     * their own sections, in constructor order.
     */
    private final int contraindicationsVisibility;
    private final int rodoVisibility;
    private final int patientDataVisibility;
    private final int initAcclimatizationVisibility;
    private final int surveyVisibility;

    PreparationStep(int contraindicationsVisibility, int rodoVisibility, int patientDataVisibility, int initAcclimatizationVisibility, int surveyVisibility) {
        this.contraindicationsVisibility = contraindicationsVisibility;
        this.rodoVisibility = rodoVisibility;
        this.patientDataVisibility = patientDataVisibility;
        this.initAcclimatizationVisibility = initAcclimatizationVisibility;
        this.surveyVisibility = surveyVisibility;
    }

    public final int getContraindicationsVisibility() {
        return this.contraindicationsVisibility;
    }

    public final int getInitAcclimatizationVisibility() {
        return this.initAcclimatizationVisibility;
    }

    public final int getPatientDataVisibility() {
        return this.patientDataVisibility;
    }

    public final int getRodoVisibility() {
        return this.rodoVisibility;
    }

    public final int getSurveyVisibility() {
        return this.surveyVisibility;
    }
}
