/*
 * Examination-screen navigator built on the base examination navigator: stopping the flow reopens
 * the flow's current step from this activity, and two methods start the examination listing and
 * device management screens for a result.
 */
package eu.ixnerex.brasterandroid.ui.examination.navigation;

import android.app.Activity;

import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.ui.devicemanagement.DeviceManagementActivity;
import eu.ixnerex.brasterandroid.ui.examinationlisting.myexamination.ExaminationListingActivity;

public final class ExaminationNavigator extends eu.ixnerex.brasterandroid.ui.base.ExaminationNavigator {
    private final Activity activity;
    private final ExaminationFlow examinationFlow;

    public ExaminationNavigator(Activity activity, ExaminationFlow examinationFlow) {
        super(activity, examinationFlow);
        this.activity = activity;
        this.examinationFlow = examinationFlow;
    }

    /** Opens the flow's current step over this screen, which stays under the examination. */
    @Override
    public void stopFlow() {
        examinationFlow.openCurrentStep(activity);
    }

    public final void openExaminationListing() {
        Activity activity = this.activity;
        // Request code 1 marks the listing's result in this activity's onActivityResult; it must
        // stay distinct from the 3 used for device management.
        activity.startActivityForResult(ExaminationListingActivity.companion.createIntent(activity), 1);
    }

    public final void openDeviceManagement() {
        Activity activity = this.activity;
        activity.startActivityForResult(DeviceManagementActivity.COMPANION.newIntent(activity), 3);
    }
}
