/*
 * Opens the next screen for a resolved sending state. The pro premium patient selection state
 * opens the patient search screen, and every other state opens the sending summary screen.
 */
package eu.ixnerex.brasterandroid.sending.unsent.navigation;

import android.app.Activity;

import eu.ixnerex.brasterandroid.sync.UnsentExamination;
import eu.ixnerex.brasterandroid.sending.unsent.state.SendingState;
import eu.ixnerex.brasterandroid.ui.sending.ExaminationSendingActivity;
import eu.ixnerex.brasterandroid.ui.sending.searchpatient.ExaminationSendingPatientSearchActivity;

public final class SendingNavigator {

    private final Activity activity;

    private final void openSummary(UnsentExamination unsentExamination) {
        activity.startActivity(ExaminationSendingActivity.Companion.createIntent(activity, unsentExamination));
    }

    /**
     * Uses the Activity given at construction, so it must be called while that Activity can still
     * start others.
     */
    public final void navigate(SendingState sendingState, UnsentExamination unsentExamination) {
        // A null state throws NullPointerException here.
        switch (sendingState) {
            case PRO_PREMIUM_SELECT_PATIENT:
                openPatientSearch(unsentExamination);
                break;
            case PRO_PREMIUM_SUMMARY: openSummary(unsentExamination);
                break;
            case PRO_BASIC_SUMMARY: openSummary(unsentExamination);
                break;
            case CONSUMER_SEND_TEST: openSummary(unsentExamination);
                break;
            case COUNSUMER_SEND: openSummary(unsentExamination);
                break;
            // Every current SendingState constant has its own case, so this branch does nothing
            // for them.
            default:
                break;
        }
    }

    private final void openPatientSearch(UnsentExamination unsentExamination) {
        activity.startActivity(ExaminationSendingPatientSearchActivity.companion.createIntent(activity, unsentExamination));
    }

    public SendingNavigator(Activity activity) {
        this.activity = activity;
    }
}
