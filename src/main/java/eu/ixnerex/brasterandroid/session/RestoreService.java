/*
 * Stays started so that removing the app's task can be reported as an end of examination.
 * onTaskRemoved sets a pending flag and stops the service; onDestroy sees the flag, reports the
 * current time to the injected ExaminationDeviceManager, clears the flag and disables debug mode.
 */
package eu.ixnerex.brasterandroid.session;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager;
import eu.ixnerex.device.DeviceController;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Ends the device examination when the user removes the app's task.
 */
public final class RestoreService extends Service {

    /**
     * Set only in onTaskRemoved and cleared once the end is reported, so a destroy for any other
     * reason reports nothing.
     */
    private boolean connectionClearPending;
    public DeviceController reporter;
    public ExaminationDeviceManager wifiConnectionManager;

    @Override public IBinder onBind(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        // We don't use the binder
        return null;
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        // Ask the system to recreate the service if it gets killed.
        return START_STICKY;
    }

    @Override public void onCreate() {
        Timber.d("onCreate");
        IxnerexApplication.Companion.getAppComponent().inject(this);
    }

    @Override public void onDestroy() {
        Timber.d("onDestroy");
        if (connectionClearPending) {
            ExaminationDeviceManager examinationDeviceManager = wifiConnectionManager;
            if (examinationDeviceManager != null) {
                examinationDeviceManager.onEndExamination(System.currentTimeMillis(), connectionClearPending);
                connectionClearPending = false;
                IxnerexApplication.Companion.setDebugEnabled(false);
            } else {
                // Reached only when injection never set the manager; the call throws, leaving the
                // flag and debug mode as they were.
                Intrinsics.throwUninitializedPropertyAccessException("wifiConnectionManager");
                throw null;
            }
        }
    }

    @Override public void onTaskRemoved(Intent rootIntent) {
        Intrinsics.checkParameterIsNotNull(rootIntent, "rootIntent");
        Timber.e("Clearing connection", new Object[0]);
        connectionClearPending = true;
        stopSelf();
    }

}
