/*
 * Ordered setup screens that ScreenNavigator steps through one by one.
 */
package eu.ixnerex.brasterandroid.examination;

public enum Screen {
    PATIENT_SEARCH,
    CONNECTION,
    SURVEY,
    MATRIX_SELECTION,
    EXAMINATION
}
