/*
 * Wraps an Activity to open the device connection screen, either to register a new device or to
 * unregister the given devices, and to close the activity with a chosen exit animation.
 */
package eu.ixnerex.brasterandroid.ui.devicemanagement;

import android.app.Activity;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.connection.DeviceConnectionActivity;

import java.util.List;

public final class DeviceManagementNavigator {
    private final Activity activity;

    public DeviceManagementNavigator(Activity activity) {
        this.activity = activity;
    }

    public final void openDeviceConnection() {
        this.activity.startActivity(DeviceConnectionActivity.Companion.getIntentForRegister(this.activity));
    }

    public final void openDeviceConnectionFor(List<String> deviceList) {
        this.activity.startActivity(DeviceConnectionActivity.Companion.getIntentForUnregister(this.activity, deviceList));
    }

    public final void finishWithTransition(int exitTransition) {
        this.activity.finish();
        // This is called right after finish so that it applies to this exit, with the next screen
        // fading in through R.anim.fade_in.
        this.activity.overridePendingTransition(R.anim.fade_in, exitTransition);
    }
}
