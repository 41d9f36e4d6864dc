/*
 * Wraps an Activity for navigation out of the patient examinations screen. It can open a details
 * URL with ACTION_VIEW, or close the screen with fade_in as the enter animation and a
 * caller-chosen exit animation. Before closing, it can report result code 2.
 */
package eu.ixnerex.brasterandroid.ui.examinationlisting.patientexamination;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import eu.ixnerex.brasterandroid.R;

import kotlin.jvm.internal.Intrinsics;

public final class PatientExaminationNavigator {

  private final Activity activity;

  public PatientExaminationNavigator(Activity activity) {
    Intrinsics.checkParameterIsNotNull(activity, "activity");
    this.activity = activity;
  }

  public final void openDetailsUrl(String detailsUrl) {
    Intrinsics.checkParameterIsNotNull(detailsUrl, "detailsUrl");
    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(detailsUrl));
    activity.startActivity(i);
  }

  public final void finishWithResult(int animation) {
    // Result code 2 is the value ExaminationListingPatientSearchActivity checks in
    // onActivityResult before calling updateUsbView.
    activity.setResult(2);
    activity.finish();
    // Called right after finish, so the animations apply to this closing transition.
    activity.overridePendingTransition(R.anim.fade_in, animation);
  }

  public final void finish(int animation) {
    activity.finish();
    activity.overridePendingTransition(R.anim.fade_in, animation);
  }
}
