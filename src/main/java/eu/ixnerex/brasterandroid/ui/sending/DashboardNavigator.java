/*
 * Closes the hosting activity to return to the previous screen, replacing the default exit
 * animation with a fade-in and a slide towards the top.
 */
package eu.ixnerex.brasterandroid.ui.sending;

import timber.log.Timber;

import android.app.Activity;

import eu.ixnerex.brasterandroid.R;

public class DashboardNavigator {
   private final Activity activity;

   public DashboardNavigator(Activity activity) {
      this.activity = activity;
   }

   public final void navigateToDashboard() {
      Timber.i("Navigating back to dashboard.");
      this.activity.finish();
      this.activity.overridePendingTransition(R.anim.fade_in, R.anim.slide_finish_top);
   }
}
