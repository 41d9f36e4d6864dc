/*
 * Marks the examination patient search view, adding nothing to PatientsView.
 */
package eu.ixnerex.brasterandroid.ui.examination.searchpatient;

import eu.ixnerex.brasterandroid.ui.patients.PatientsView;

public interface PatientSearchView extends PatientsView {

}
