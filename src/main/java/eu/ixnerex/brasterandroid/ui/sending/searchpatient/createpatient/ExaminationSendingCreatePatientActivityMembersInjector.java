/*
 * Assigns the given presenter to the activity's public presenter field, which getPresenter then
 * returns.
 */
package eu.ixnerex.brasterandroid.ui.sending.searchpatient.createpatient;

import dagger.MembersInjector;

public final class ExaminationSendingCreatePatientActivityMembersInjector {
    public static void injectPresenter(ExaminationSendingCreatePatientActivity activity, ExaminationSendingCreatePatientPresenter presenter) {
        activity.presenter = presenter;
    }
}
