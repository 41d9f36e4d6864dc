/*
 * Moves the user off the success screen: either to the sending screen for the saved unsent
 * examination or, through the inherited navigation, to the dashboard.
 */
package eu.ixnerex.brasterandroid.ui.examination.success;

import android.app.Activity;

import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.sync.UnsentExamination;
import eu.ixnerex.brasterandroid.ui.base.ExaminationNavigator;
import eu.ixnerex.brasterandroid.ui.sending.ExaminationSendingActivity;

/**
 * Navigation out of the examination success screen: to the sending screen of the examination just
 * saved, or back to the dashboard (inherited navigateToDashboard).
 */
public class ExaminationSuccessNavigator extends ExaminationNavigator {
    private final Activity activity;

    public ExaminationSuccessNavigator(Activity activity, ExaminationFlow examinationFlowController) {
        super(activity, examinationFlowController);
        this.activity = activity;
    }

    public void openSending(UnsentExamination unsentExamination) {
        activity.startActivity(ExaminationSendingActivity.Companion.createIntent(activity, unsentExamination));
        // Finishing removes the success screen from the back stack, so going back from sending
        // does not return to it.
        activity.finish();
    }
}
