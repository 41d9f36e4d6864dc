/*
 * Navigator for the examination-listing patient search. On top of the base ExaminationNavigator
 * behaviour, it opens one patient's examination list as a child screen that returns a result.
 */
package eu.ixnerex.brasterandroid.ui.examinationlisting.searchpatient;

import android.app.Activity;

import eu.ixnerex.brasterandroid.model.PatientData;
import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.ui.base.ExaminationNavigator;
import eu.ixnerex.brasterandroid.ui.examinationlisting.patientexamination.ExaminationPatientListingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ExaminationListingNavigator extends ExaminationNavigator {

  private final Activity activity;

  public ExaminationListingNavigator(Activity activity, ExaminationFlow examinationFlowController) {
    super(activity, examinationFlowController);
    Intrinsics.checkParameterIsNotNull(activity, "activity");
    Intrinsics.checkParameterIsNotNull(examinationFlowController, "examinationFlowController");
    this.activity = activity;
  }

  public final void openPatientExamination(PatientData patientData) {
    Intrinsics.checkParameterIsNotNull(patientData, "patientData");

    // Uses request code 2. The search activity's onActivityResult checks only the result code: 1
    // means close this screen too, and 2 means go to the dashboard.
    activity
        .startActivityForResult(ExaminationPatientListingActivity
            .Companion.newIntent(activity, patientData), 2);
  }
}
