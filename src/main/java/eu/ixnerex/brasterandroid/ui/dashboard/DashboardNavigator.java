/*
 * Each method starts the activity whose companion builds the intent, on top of the given activity,
 * which it does not finish. The method names differ from the targets: the main method opens the
 * user's examination listing, the sync method opens the patient search, and the start method opens
 * device management.
 */
package eu.ixnerex.brasterandroid.ui.dashboard;

import android.app.Activity;

import eu.ixnerex.brasterandroid.ui.devicemanagement.DeviceManagementActivity;
import eu.ixnerex.brasterandroid.ui.examinationlisting.myexamination.ExaminationListingActivity;
import eu.ixnerex.brasterandroid.ui.examinationlisting.searchpatient.ExaminationListingPatientSearchActivity;

/**
 * Opens the screens the dashboard's home buttons lead to: the user's examinations, one patient's
 * examinations (through the patient search) and the device management.
 */
public final class DashboardNavigator {
    public final void navigateToMainActivity(Activity activity) {
        activity.startActivity(ExaminationListingActivity.companion.createIntent(activity));
    }

    public final void navigateToSyncActivity(Activity activity) {
        activity.startActivity(ExaminationListingPatientSearchActivity.Companion.createIntent(activity));
    }

    /**
     * This target builds its intent through COMPANION.newIntent, not createIntent like the other
     * two.
     */
    public final void navigateToStartActivity(Activity activity) {
        activity.startActivity(DeviceManagementActivity.COMPANION.newIntent(activity));
    }
}
