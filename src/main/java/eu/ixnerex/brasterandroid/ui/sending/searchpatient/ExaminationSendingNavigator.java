/*
 * Starts the two screens reachable from the patient search used for sending a stored examination,
 * always from the activity passed in at construction. The sending screen replaces the current
 * activity, so the search screen is finished. The create-patient screen is opened for a result
 * under request code 1, and the search activity's onActivityResult reacts to that code.
 */
package eu.ixnerex.brasterandroid.ui.sending.searchpatient;

import android.app.Activity;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.sync.UnsentExamination;
import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.ui.base.ExaminationNavigator;
import eu.ixnerex.brasterandroid.ui.sending.ExaminationSendingActivity;
import eu.ixnerex.brasterandroid.ui.sending.searchpatient.createpatient.ExaminationSendingCreatePatientActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ExaminationSendingNavigator extends ExaminationNavigator {
   /**
    * The activity every navigation here starts from; it is also the one finished when leaving for
    * the sending screen.
    */
   private final Activity activity1;

   public ExaminationSendingNavigator(Activity activity, ExaminationFlow examinationFlowController) {
      super(activity, examinationFlowController);
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      Intrinsics.checkParameterIsNotNull(examinationFlowController, "examinationFlowController");
      this.activity1 = activity;
   }

   public final void openExaminationSending(UnsentExamination unsentExamination) {
      Intrinsics.checkParameterIsNotNull(unsentExamination, "unsentExamination");
      Activity activity = this.activity1;
      activity.startActivity(ExaminationSendingActivity.Companion.createIntent(activity, unsentExamination));
      // The search screen is finished right after the start, so it drops out of the back stack.
      // The transition is set after both calls so it applies to this switch.
      this.activity1.finish();
      Activity current = this.activity1;
      current.overridePendingTransition(R.anim.slide_in, R.anim.fade_out);
   }

   public final void startCreatePatient(int unsentExaminationRowId, String externalPatientId, String dateOfBirth, String selectedPatientId) {
      Activity activity = this.activity1;
      // Request code 1 is the value ExaminationSendingPatientSearchActivity.onActivityResult
      // checks; changing it only here would make that handler ignore the result.
      activity.startActivityForResult(ExaminationSendingCreatePatientActivity.Companion.createIntent(activity, unsentExaminationRowId, externalPatientId, dateOfBirth, selectedPatientId), 1);
   }
}
