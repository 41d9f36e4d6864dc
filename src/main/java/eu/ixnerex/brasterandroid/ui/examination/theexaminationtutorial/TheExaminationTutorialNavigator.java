/*
 * Adds to the shared examination navigator a move from the tutorial to the examination screen,
 * keeping its own reference to the activity for that purpose.
 */
package eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial;

import android.app.Activity;
import android.content.Intent;

import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.ui.base.ExaminationNavigator;
import eu.ixnerex.brasterandroid.ui.examination.theexamination.TheExaminationActivity;

public class TheExaminationTutorialNavigator extends ExaminationNavigator {

    private final Activity activity;

    public TheExaminationTutorialNavigator(Activity activity, ExaminationFlow examinationFlowController) {
        super(activity, examinationFlowController);
        this.activity = activity;
    }

    public void openExamination() {
        // Finishing right after starting the examination takes the tutorial off the back stack, so
        // Back does not return to it.
        activity.startActivity(new Intent(activity, TheExaminationActivity.class));
        activity.finish();
    }
}
