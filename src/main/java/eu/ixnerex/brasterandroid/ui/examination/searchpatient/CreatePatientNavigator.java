/*
 * Opens the patient creation screen from the activity it was built with, prefilling the first and
 * last name.
 */
package eu.ixnerex.brasterandroid.ui.examination.searchpatient;

import android.app.Activity;

import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.ui.base.ExaminationNavigator;
import eu.ixnerex.brasterandroid.ui.examination.searchpatient.createpatient.ExaminationCreatePatientActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CreatePatientNavigator extends ExaminationNavigator {
    private final Activity activity;

    public CreatePatientNavigator(Activity activity, ExaminationFlow examinationFlowController) {
        super(activity, examinationFlowController);
        // These null checks run only after the superclass constructor has already received the
        // arguments.
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(examinationFlowController, "examinationFlowController");
        this.activity = activity;
    }

    /**
     * Request code 1 is the value ExaminationPatientSearchActivity.onActivityResult checks, so the
     * result comes back there when that activity is the one held here.
     */
    public final void openCreatePatient(String firstName, String lastName) {
        Activity activity = this.activity;
        activity.startActivityForResult(ExaminationCreatePatientActivity.Companion.newIntent(activity, firstName, lastName), 1);
    }
}
