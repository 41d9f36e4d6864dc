/*
 * Ends the create-patient screen by setting an activity result code before leaving. It sets 1 when
 * returning to the dashboard through the parent navigator, 2 on success, and 0 when closing
 * without a result.
 */
package eu.ixnerex.brasterandroid.ui.createpatient;

import android.app.Activity;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.ui.base.ExaminationNavigator;

public class CreatePatientNavigator extends ExaminationNavigator {

    private final Activity activity;

    public CreatePatientNavigator(Activity activity,
                                  ExaminationFlow examinationFlowController){
        super(activity, examinationFlowController);
        this.activity = activity;
    }

    @Override
    public void navigateToDashboard() {
        activity.setResult(1);
        super.navigateToDashboard();
    }

    public final void finishWithSuccess() {
        activity.setResult(2);
        activity.finish();
    }

    public final void finishWithoutResult() {
        activity.setResult(0);
        activity.finish();
        // Called after finish() so this fade-in/slide exit replaces the default close transition.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.slide_finish);
    }
}
