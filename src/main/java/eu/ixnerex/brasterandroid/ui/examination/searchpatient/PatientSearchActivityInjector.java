/*
 * Sets the presenter field of a patient search activity directly, for member injection.
 */
package eu.ixnerex.brasterandroid.ui.examination.searchpatient;

import dagger.MembersInjector;

public final class PatientSearchActivityInjector {
    public static void injectPresenter(ExaminationPatientSearchActivity instance, PatientSearchPresenter presenter) {
        instance.presenter = presenter;
    }
}
