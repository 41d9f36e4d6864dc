/*
 * View contract for the examination-listing patient search, adding nothing to PatientsView.
 */
package eu.ixnerex.brasterandroid.ui.examinationlisting.searchpatient;

import eu.ixnerex.brasterandroid.ui.patients.PatientsView;

public interface ExaminationListingView extends PatientsView {

}
