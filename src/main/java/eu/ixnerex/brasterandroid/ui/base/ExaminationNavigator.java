/*
 * Gives examination screens two ways to leave: finish the host Activity with a custom transition,
 * or let the ExaminationFlow open its current step and finish this screen.
 */
package eu.ixnerex.brasterandroid.ui.base;

import android.app.Activity;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.examination.ExaminationFlow;

import timber.log.Timber;

/**
 * Navigation shared by the examination screens: leave the flow for the dashboard, or, once the
 * flow has moved on, open the step it now stands at in place of this screen.
 */
public class ExaminationNavigator {
    private final Activity activity;
    private final ExaminationFlow examinationFlow;

    public ExaminationNavigator(Activity activity, ExaminationFlow examinationFlow) {
        this.activity = activity;
        this.examinationFlow = examinationFlow;
    }

    public void navigateToDashboard() {
        Timber.i("Navigating back to dashboard.");
        activity.finish();
        // Called right after finish so that closing uses these animations: fade_in for the screen
        // coming back, slide_finish_top for this one leaving.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.slide_finish_top);
    }

    /** Opens the flow's current step and finishes this screen. */
    public void stopFlow() {
        examinationFlow.openCurrentStepAndFinish(activity);
    }
}
