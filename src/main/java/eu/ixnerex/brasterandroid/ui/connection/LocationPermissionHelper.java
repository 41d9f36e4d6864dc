/*
 * Runs the runtime request for coarse and fine location for DeviceConnectionActivity and reports
 * the outcome through the activity's callbacks. requestLocationPermission starts the flow: with
 * both permissions held it calls initializePermissions, after an earlier refusal it hands a
 * RationaleCallback to onPermissionRationale, and otherwise it asks the system directly. The
 * activity must forward its permission result to onRequestPermissionsResult, which matches the
 * request code 0 used for every request here.
 */
package eu.ixnerex.brasterandroid.ui.connection;

import android.content.Context;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class LocationPermissionHelper {
    /**
     * Both permissions are requested and checked as one set; the held check passes only when every
     * one is granted.
     */
    private static final String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

    private static final class RationaleCallback implements PermissionRequest {
        /**
         * Held weakly so a rationale left pending does not keep the activity from being collected;
         * once it is gone, proceed and cancel do nothing.
         */
        private final WeakReference<DeviceConnectionActivity> activityRef;

        @Override
        public void proceed() {
            DeviceConnectionActivity deviceConnectionActivity = this.activityRef.get();
            if (deviceConnectionActivity != null) {
                ActivityCompat.requestPermissions(deviceConnectionActivity, LocationPermissionHelper.LOCATION_PERMISSIONS, 0);
            }
        }

        @Override
        public void cancel() {
            DeviceConnectionActivity deviceConnectionActivity = this.activityRef.get();
            if (deviceConnectionActivity != null) {
                deviceConnectionActivity.onPermissionDenied();
            }
        }

        private RationaleCallback(DeviceConnectionActivity deviceConnectionActivity) {
            this.activityRef = new WeakReference<>(deviceConnectionActivity);
        }
    }

    static void requestLocationPermission(DeviceConnectionActivity deviceConnectionActivity) {
        if (PermissionUtils.hasSelfPermissions((Context) deviceConnectionActivity, LOCATION_PERMISSIONS)) {
            deviceConnectionActivity.initializePermissions();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(deviceConnectionActivity, LOCATION_PERMISSIONS)) {
            deviceConnectionActivity.onPermissionRationale(new RationaleCallback(deviceConnectionActivity));
        } else {
            ActivityCompat.requestPermissions(deviceConnectionActivity, LOCATION_PERMISSIONS, 0);
        }
    }

    static void onRequestPermissionsResult(DeviceConnectionActivity deviceConnectionActivity, int requestCode, int[] grantResults) {
        // Results for any other request code are ignored.
        if (requestCode == 0) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                deviceConnectionActivity.initializePermissions();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(deviceConnectionActivity, LOCATION_PERMISSIONS)) {
                deviceConnectionActivity.onPermissionNeverAskAgain();
            } else {
                deviceConnectionActivity.onPermissionDenied();
            }
        }
    }
}
