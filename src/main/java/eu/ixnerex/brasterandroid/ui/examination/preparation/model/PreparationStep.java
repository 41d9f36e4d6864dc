package eu.ixnerex.brasterandroid.ui.examination.preparation.model;

/**
 * An entity describing the current step/screen of the preparation flow.
 */
public enum PreparationStep {
    ENTRY,
    PATIENT_DATA,
    CLOSED,
    CALENDAR,
    PICKER,
    BMI
}
