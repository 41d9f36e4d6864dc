/*
 * View type for this screen that adds nothing to CreatePatientView.
 */
package eu.ixnerex.brasterandroid.ui.sending.searchpatient.createpatient;

import eu.ixnerex.brasterandroid.ui.createpatient.CreatePatientView;

public interface ExaminationSendingCreatePatientView extends CreatePatientView {
}
