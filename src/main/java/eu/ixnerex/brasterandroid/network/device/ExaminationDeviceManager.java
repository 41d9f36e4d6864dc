/*
 * Puts the phone into a fixed state for an examination and restores it afterwards. prepareDevice
 * saves the master sync and Bluetooth settings, turns both off, disconnects Wi-Fi through the
 * device controller and starts a Wi-Fi logging timer. onEndExamination puts those settings back,
 * disconnects USB and stores the last action time. Boolean fields shared between calls decide what
 * runs: examinationActive guards both steps, examinationStarted and restoreServiceRunning answer
 * shouldRestoreConnection, and restoreServiceRunning or restoreRequested make the end step abort
 * the device on the io scheduler, then call onStopService on the main scheduler.
 */
package eu.ixnerex.brasterandroid.network.device;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import eu.ixnerex.brasterandroid.settings.WifiChannels;
import eu.ixnerex.brasterandroid.examination2.LastActionTimeStore;
import eu.ixnerex.brasterandroid.service.ServiceUtils;
import eu.ixnerex.brasterandroid.session.RestoreService;
import eu.ixnerex.device.DeviceController;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

import java.util.Timer;
import java.util.TimerTask;

public class ExaminationDeviceManager {

    /**
     * Bluetooth state read by the first prepareDevice of an examination; onEndExamination
     * re-enables Bluetooth only when this is true.
     */
    private boolean bluetoothWasEnabled;
    private final Context context;
    private final DeviceController deviceController;
    /**
     * True from prepareDevice until onEndExamination. A repeated prepareDevice keeps the saved
     * settings because of it, and onEndExamination does nothing while it is false.
     */
    private boolean examinationActive;
    /**
     * Set by markExaminationStarted and cleared by onEndExamination and onStartService(true); read
     * only by shouldRestoreConnection.
     */
    private boolean examinationStarted;
    private final LastActionTimeStore lastActionRepository;
    private final Scheduler mainThreadScheduler;
    private final Scheduler ioScheduler;
    /**
     * Set by markRestoreRequested and cleared only by onStopService; together with
     * restoreServiceRunning it makes onEndExamination abort the device.
     */
    private boolean restoreRequested;
    /**
     * Set by onStartService(true) and cleared by onStopService; while true,
     * shouldRestoreConnection returns false and onStartService keeps starting RestoreService.
     */
    private boolean restoreServiceRunning;
    private boolean syncWasEnabled;
    private final WifiManager wifiManager;

    /**
     * Replaced on every start, because a java.util.Timer that has been cancelled throws
     * IllegalStateException when asked to schedule again.
     */
    private Timer healthTimer;

    public ExaminationDeviceManager(WifiManager wifiManager, Context context, DeviceController deviceController, Scheduler ioScheduler, Scheduler mainThreadScheduler, LastActionTimeStore lastActionRepository) {
        // Each argument is null-checked, so a missing dependency fails here rather than on first
        // use.
        Intrinsics.checkParameterIsNotNull(wifiManager, "wifiManager");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(deviceController, "deviceController");
        Intrinsics.checkParameterIsNotNull(ioScheduler, "ioScheduler");
        Intrinsics.checkParameterIsNotNull(mainThreadScheduler, "mainThreadScheduler");
        Intrinsics.checkParameterIsNotNull(lastActionRepository, "lastActionRepository");
        this.wifiManager = wifiManager;
        this.context = context;
        this.deviceController = deviceController;
        this.ioScheduler = ioScheduler;
        this.mainThreadScheduler = mainThreadScheduler;
        this.lastActionRepository = lastActionRepository;
        this.syncWasEnabled = true;
        this.healthTimer = new Timer();
    }

    private void startWifiHealthLogger() {
        timber.log.Timber.i("[Info I00005] Starting wifi health logger");
        // Cancelling the previous timer first means a repeated prepareDevice call leaves one
        // logger running, not two.
        this.healthTimer.cancel();
        this.healthTimer = new Timer();
        // The task runs at once (delay 0) and then every 10000 ms until stopWifiHealthLogger
        // cancels the timer.
        this.healthTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                int frequency;
                WifiInfo wifi = ExaminationDeviceManager.this.wifiManager.getConnectionInfo();
                // Below API 21 the frequency is -1, and that -1 is passed unchanged to
                // channelFromFrequency and into the log line.
                if (Build.VERSION.SDK_INT >= 21) {
                    Intrinsics.checkExpressionValueIsNotNull(wifi, "wifi");
                    frequency = wifi.getFrequency();
                } else {
                    frequency = -1;
                }
                // Throws if getConnectionInfo returned null; on API 21 and above the same check
                // has already run at the frequency read.
                Intrinsics.checkExpressionValueIsNotNull(wifi, "wifi");
                timber.log.Timber.i("[Info I00005] WIFI health check report, SSID: " + wifi.getSSID() + ", Speed: " + wifi.getLinkSpeed() + " Mbps, Frequency: " + frequency + " MHz, Channel: " + WifiChannels.Companion.channelFromFrequency(frequency) + ", Rssi: " + wifi.getRssi() + " dBm");
            }
        }, 0, 10000);
    }

    private void stopWifiHealthLogger() {
        timber.log.Timber.i("[Info I00005] Stopping wifi health logger");
        // Stops further runs; a report that is already running still finishes.
        this.healthTimer.cancel();
    }

    public void prepareDevice() {
        timber.log.Timber.d("Device setup before examination");
        // Read before the flag is set, so only the first call of an examination sees false and
        // saves the settings; a second call sees true.
        boolean alreadyActive = this.examinationActive;
        this.examinationActive = true;
        startWifiHealthLogger();
        // The current values are saved before the first change so onEndExamination can put them
        // back exactly.
        if (!alreadyActive) {
            this.syncWasEnabled = ContentResolver.getMasterSyncAutomatically();
        }
        timber.log.Timber.d("Disabling sync, originally set to " + this.syncWasEnabled);
        // Sync is switched off on every call, including repeats, while the saved value stays the
        // one from the first call.
        ContentResolver.setMasterSyncAutomatically(false);
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Throws when getDefaultAdapter returns null, as it does on a device with no Bluetooth.
        Intrinsics.checkExpressionValueIsNotNull(bluetoothAdapter, "bluetoothAdapter");
        if (!alreadyActive) {
            this.bluetoothWasEnabled = bluetoothAdapter.isEnabled();
        }
        timber.log.Timber.d("Disabling bluetooth, originally set to " + this.bluetoothWasEnabled);
        // Bluetooth is switched off only if it was on at the first call. Example: on at the first
        // call, so the flag is true and disable runs; a repeat call while active keeps true and
        // disables again.
        if (this.bluetoothWasEnabled) {
            bluetoothAdapter.disable();
        }
        this.deviceController.disconnectWifi();
    }

    public void markExaminationStarted() {
        this.examinationStarted = true;
    }

    /**
     * True only after markExaminationStarted and while no restore service is marked running.
     * Example: started true and running false give true; after onStartService(true) both flip and
     * the result is false.
     */
    public boolean shouldRestoreConnection() {
        return !this.restoreServiceRunning && this.examinationStarted;
    }

    public void markRestoreRequested() {
        this.restoreRequested = true;
    }

    public boolean isBluetoothEnabled() {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        // Throws instead of returning false when the device has no Bluetooth adapter.
        Intrinsics.checkExpressionValueIsNotNull(defaultAdapter, "BluetoothAdapter.getDefaultAdapter()");
        return defaultAdapter.isEnabled();
    }

    /**
     * Fills in default arguments from mask bits: bit value 1 replaces lastActionTime with 0 and
     * bit value 2 replaces stopSelf with false. Example: mask 3 calls onEndExamination(0, false).
     * A non-null marker always throws UnsupportedOperationException.
     */
    public static void onEndExamination$default(ExaminationDeviceManager examinationDeviceManager, long lastActionTime, boolean stopSelf, int mask, Object marker) {
        if (marker == null) {
            if ((mask & 1) != 0) {
                lastActionTime = 0;
            }
            if ((mask & 2) != 0) {
                stopSelf = false;
            }
            examinationDeviceManager.onEndExamination(lastActionTime, stopSelf);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onEndExamination");
    }

    public void onEndExamination(long lastActionTime, boolean stopSelf) {
        // Without a prior prepareDevice there is nothing to restore, so only a log line is
        // written.
        if (this.examinationActive) {
            timber.log.Timber.d("Device cleanup after examination");
            // The flags are cleared before the restore steps, so a second call made while the
            // abort is still in progress takes the nothing-to-restore branch.
            this.examinationActive = false;
            this.examinationStarted = false;
            stopWifiHealthLogger();
            timber.log.Timber.d("Setting sync toggle to previous value " + this.syncWasEnabled);
            ContentResolver.setMasterSyncAutomatically(this.syncWasEnabled);
            timber.log.Timber.d("Setting bluetooth toggle to previous value " + this.bluetoothWasEnabled);
            // If Bluetooth was off before the examination, it is left as it is.
            if (this.bluetoothWasEnabled) {
                BluetoothAdapter.getDefaultAdapter().enable();
            }
            this.deviceController.disconnectUsb();
            // The abort is subscribed on the io scheduler and observed on the main scheduler, so
            // onStopService runs on the main scheduler, and only after the abort completes. On an
            // error LogShutdownFailure logs it and onStopService is not called, so both restore
            // flags stay set. Emitted items are ignored.
            if (this.restoreServiceRunning || this.restoreRequested) {
                Observable<Void> doOnComplete = this.deviceController.abort().subscribeOn(this.ioScheduler).observeOn(this.mainThreadScheduler).doOnComplete(new Action() {
                    @Override
                    public final void run() {
                        ExaminationDeviceManager.this.onStopService(stopSelf);
                    }
                });
                Intrinsics.checkExpressionValueIsNotNull(doOnComplete, "deviceController.abort()\u2026onStopService(stopSelf) }");
                io.reactivex.rxkotlin.SubscribersKt.subscribeBy(doOnComplete, LogShutdownFailure.INSTANCE, LogRestored.INSTANCE, it -> kotlin.Unit.INSTANCE);
            }
            // Runs straight away, before the abort started above has completed.
            this.lastActionRepository.setLastActionTime(lastActionTime);
            return;
        }
        timber.log.Timber.d("Device disconnect - nothing to restore");
    }

    /**
     * Clears both restore flags. With stopSelf true the RestoreService is not stopped here; with
     * false it is stopped if it is running.
     */
    public void onStopService(boolean stopSelf) {
        this.restoreServiceRunning = false;
        this.restoreRequested = false;
        if (!stopSelf) {
            ServiceUtils.stopServiceIfIsRunning(this.context, RestoreService.class);
        }
    }

    /**
     * Bit value 1 of mask replaces startRestore with false; a non-null marker always throws
     * UnsupportedOperationException.
     */
    public static void onStartService$default(ExaminationDeviceManager examinationDeviceManager, boolean startRestore, int mask, Object marker) {
        if (marker == null) {
            if ((mask & 1) != 0) {
                startRestore = false;
            }
            examinationDeviceManager.onStartService(startRestore);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onStartService");
    }

    public void onStartService(boolean startRestore) {
        // Starting a restore also clears examinationStarted, so shouldRestoreConnection returns
        // false until markExaminationStarted runs again.
        if (startRestore) {
            this.restoreServiceRunning = true;
            this.examinationStarted = false;
        }
        // With startRestore false, the service is still started if an earlier call marked a
        // restore as running and onStopService has not cleared it.
        if (this.restoreServiceRunning) {
            ServiceUtils.startServiceIfNotRunning(this.context, RestoreService.class);
        }
    }

    /** onStartService under the name the examination screens call it by. */
    public void startRestoreService(boolean startRestore) {
        onStartService(startRestore);
    }

    /** onEndExamination$default under the name the examination screens call it by. */
    public static void endExamination$default(ExaminationDeviceManager examinationDeviceManager, long lastActionTime, boolean stopSelf, int mask, Object marker) {
        onEndExamination$default(examinationDeviceManager, lastActionTime, stopSelf, mask, marker);
    }

    /**
     * Binds the app's sockets to the Wi-Fi network while the device network (which has no
     * internet) is being connected, so they do not go out over mobile data.
     */
    public void bindNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Binds the first network that has Wi-Fi transport and stops there; if no network has it,
        // nothing is bound and no binding is changed.
        for (Network network : connectivityManager.getAllNetworks()) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                timber.log.Timber.d("Binding to the Wi-Fi network " + network);
                connectivityManager.bindProcessToNetwork(network);
                return;
            }
        }
    }

    /** Releases the binding of bindNetwork; with unbind false it is kept. */
    public void releaseNetwork(boolean unbind) {
        if (unbind) {
            ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Passing null clears the process binding, so sockets again follow the system default
            // network.
            connectivityManager.bindProcessToNetwork(null);
        }
    }
}
