/*
 * Joins the examinations list view and navigation listener contracts into the one view type the
 * patient examinations presenter drives.
 */
package eu.ixnerex.brasterandroid.ui.examinationlisting.patientexamination;

import eu.ixnerex.brasterandroid.ui.examination.navigation.NavigationListener;
import eu.ixnerex.brasterandroid.ui.examinations.ExaminationsView;

public interface PatientExaminationView extends ExaminationsView, NavigationListener {
}
