/*
 * Extends the shared examination navigator with a move from the running examination to the success
 * screen, and keeps its own reference to the activity.
 */
package eu.ixnerex.brasterandroid.ui.examination.theexamination;

import android.app.Activity;
import android.content.Intent;

import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.ui.examination.success.ExaminationSuccessActivity;

public class ExaminationNavigator extends eu.ixnerex.brasterandroid.ui.base.ExaminationNavigator {
    private final Activity activity;

    public ExaminationNavigator(Activity activity, ExaminationFlow examinationFlowController) {
        super(activity, examinationFlowController);
        this.activity = activity;
    }

    public void openSuccessScreen() {
        Activity activity = this.activity;
        activity.startActivity(new Intent(activity, ExaminationSuccessActivity.class));
        // Finishing here closes the examination screen, so Back from the success screen does not
        // return to it.
        this.activity.finish();
    }
}
