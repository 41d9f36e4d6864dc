/*
 * Names which patient detail a patient-data question fills: examination id, date of birth, breast
 * size or document language.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.model;

public enum PatientDataField {
    EXAMINATION_ID,
    DATE_OF_BIRTH,
    BREAST_SIZE,
    DOCUMENT_LANGUAGE
}
