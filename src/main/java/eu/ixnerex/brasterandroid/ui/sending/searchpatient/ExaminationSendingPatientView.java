/*
 * Marker view type for this screen; adds nothing to PatientsView.
 */
package eu.ixnerex.brasterandroid.ui.sending.searchpatient;

import eu.ixnerex.brasterandroid.ui.patients.PatientsView;

public interface ExaminationSendingPatientView extends PatientsView {
}
