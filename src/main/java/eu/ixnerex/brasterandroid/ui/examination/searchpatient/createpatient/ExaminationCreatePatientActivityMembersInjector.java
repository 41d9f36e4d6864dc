/*
 * Sets the activity's presenter field from the dependency graph; getFlowPresenter throws if this
 * never runs.
 */
package eu.ixnerex.brasterandroid.ui.examination.searchpatient.createpatient;

import dagger.MembersInjector;

public final class ExaminationCreatePatientActivityMembersInjector {
    public static void injectPresenter(ExaminationCreatePatientActivity activity, ExaminationCreatePatientPresenter createPatientPresenter) {
        activity.presenter = createPatientPresenter;
    }
}
