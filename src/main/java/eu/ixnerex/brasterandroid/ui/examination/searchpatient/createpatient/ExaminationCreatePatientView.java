/*
 * Marker view type for the examination create-patient screen; it adds nothing to
 * CreatePatientView.
 */
package eu.ixnerex.brasterandroid.ui.examination.searchpatient.createpatient;

import eu.ixnerex.brasterandroid.ui.createpatient.CreatePatientView;

public interface ExaminationCreatePatientView extends CreatePatientView {
}
