/*
 * Maps each examination Screen to the activity that shows it and starts that activity from the
 * caller. navigateTo dispatches on the screen, and each private helper logs the move through
 * Timber and starts an Intent built for its target. navigateToAndFinish runs the same dispatch
 * with autoConnect set to true and then finishes the calling activity. The class holds no state,
 * so one instance can serve any caller.
 */
package eu.ixnerex.brasterandroid.examination;

import android.app.Activity;
import android.content.Intent;

import eu.ixnerex.brasterandroid.ui.connection.DeviceConnectionActivity;
import eu.ixnerex.brasterandroid.ui.examination.preparation.ExaminationPreparationActivity;
import eu.ixnerex.brasterandroid.ui.examination.searchpatient.ExaminationPatientSearchActivity;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.SelectMatrixActivity;
import eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial.TheExaminationTutorialActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Provides navigation methods depending on current state.
 */

public final class ExaminationFlowNavigator {

    public final void navigateTo(Activity activity, Screen examinationState, boolean autoConnect) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(examinationState, "examinationState");

        // The switch has no default branch, so a screen not listed here starts no activity and the
        // method returns without error.
        switch(examinationState) {
            case PATIENT_SEARCH:
                this.navigateToPatientSearch(activity);
                break;
            case CONNECTION:
                // autoConnect reaches only the connection screen; every other case ignores it.
                this.navigateToConnection(activity, autoConnect);
                break;
            case SURVEY:
                this.navigateToSurvey(activity);
                break;
            case MATRIX_SELECTION:
                this.navigateToMatrixSelection(activity);
                break;
            case EXAMINATION:
                this.navigateToExamination(activity);
        }

    }

    public final void navigateToAndFinish(Activity activity, Screen examinationState) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(examinationState, "examinationState");

        this.navigateTo(activity, examinationState, true);
        // finish runs after startActivity, so the next screen has already been launched when the
        // caller is closed.
        activity.finish();
    }

    private void navigateToPatientSearch(Activity activity) {
        timber.log.Timber.i("Navigating to patient search." , new Object[0]);
        activity.startActivity(ExaminationPatientSearchActivity.launcher.createIntent(activity));
    }

    private void navigateToConnection(Activity activity, boolean autoConnect) {
        timber.log.Timber.i("Navigating to connection." , new Object[0]);
        // The connection intent is built by DeviceConnectionActivity, which receives the
        // autoConnect flag.
        activity.startActivity(DeviceConnectionActivity.Companion.getIntentForCredentials(activity, autoConnect));
    }

    private void navigateToSurvey(Activity activity) {
        timber.log.Timber.i("Navigating to survey.", new Object[0]);
        Intent i = new Intent(activity, ExaminationPreparationActivity.class);
        activity.startActivity(i);
    }

    private void navigateToMatrixSelection(Activity activity) {
        timber.log.Timber.i("Navigating to matrix selection." , new Object[0]);
        activity.startActivity(new Intent(activity, SelectMatrixActivity.class));
    }

    private void navigateToExamination(Activity activity) {
        timber.log.Timber.i("Navigating to examination." , new Object[0]);
        // EXAMINATION maps to TheExaminationTutorialActivity, so this line decides which activity
        // opens first for that screen.
        activity.startActivity(new Intent(activity, TheExaminationTutorialActivity.class));
    }
}
