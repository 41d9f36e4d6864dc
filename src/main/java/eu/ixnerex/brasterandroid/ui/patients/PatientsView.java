/*
 * View contract the patients presenter drives. Paged lists, search results with a last-page flag,
 * load errors and opening the search UI each have their own call.
 */
package eu.ixnerex.brasterandroid.ui.patients;

import eu.ixnerex.brasterandroid.model.PatientData;
import eu.ixnerex.brasterandroid.ui.base.ConnectionErrorView;

import java.util.List;

public interface PatientsView extends ConnectionErrorView {
    void showPatients(List<PatientData> patients, boolean isLastPage);

    void showSearchResults(List<PatientData> patients, boolean isLastPage);

    void showLoadingError();

    void openSearch();
}
