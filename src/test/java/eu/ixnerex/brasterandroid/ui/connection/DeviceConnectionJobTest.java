/*
 * Drives the device connection screens through AppSession, with the server and a camera listening
 * on Settings.device.port, while Robolectric shadows drive Android's network, USB and permission
 * services. The helpers share state: openRegistration keeps the management and connection activity
 * controllers so a later call can tear down the old screen and reopen it from management.
 * wifiUntilTheNetworkIsRequested stores the ConnectivityManager that networkFound and
 * networkUnavailable then answer. The usual path is cameraFirmware to set the camera's versions,
 * then registerUntilTheNetworkIsRequested, then networkFound or networkUnavailable, then a wait on
 * a dialog title, the server's registered devices or the device controller's states.
 */
package eu.ixnerex.brasterandroid.ui.connection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;

import at.grabner.circleprogress.CircleProgressView;
import com.felhr.usbserial.UsbSerialDevice;
import eu.ixnerex.firmware.FirmwareType;
import kotlin.io.ByteStreamsKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import eu.ixnerex.a.protocol.SystemState;
import eu.ixnerex.brasterandroid.AppSession;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.Settings;
import eu.ixnerex.brasterandroid.ui.dashboard.SynchronizationFragment;
import eu.ixnerex.brasterandroid.ui.devicemanagement.DeviceManagementActivity;
import eu.ixnerex.brasterandroid.ui.devicemanagement.DeviceManagementJobTest;
import eu.ixnerex.brasterandroid.ui.examination.PreparationJobTest;
import eu.ixnerex.brasterandroid.ui.examination.StartExaminationJobTest;
import eu.ixnerex.brasterandroid.ui.examination.searchpatient.ExaminationPatientSearchActivity;
import eu.ixnerex.device.DeviceController;
import eu.ixnerex.device.DeviceState;
import io.reactivex.observers.TestObserver;
import eu.ixnerex.usb.UsbState;
import eu.ixnerex.stubs.device.CameraStandIn;

/**
 * Job 8 (device connection and registration): from the home screen's device management, register
 * another device: its serial and password typed in, Wi-Fi chosen, the camera stand-in reached on
 * its network (after a wrong password's failure is retried, then cancelled), and the device registered on the
 * server; an older MCU updated with its progress, then registered on its restart.
 * The rules and error paths: a device the server has registered before, a device newer than the
 * app knows.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceConnectionJobTest {
    /**
     * Typed into the SSID input; the server's registered devices are checked for it.
     */
    private static final String SERIAL = "000000001003";
    private final AppSession app = new AppSession();
    private final CameraStandIn camera = new CameraStandIn(token -> false);
    /**
     * Set when the network is requested; networkFound and networkUnavailable need that to have
     * happened first.
     */
    private ConnectivityManager connectivity;
    /**
     * Both stay null until the first openRegistration, which uses that to choose between logging
     * in and returning to management.
     */
    private ActivityController<DeviceManagementActivity> management;
    private ActivityController<DeviceConnectionActivity> connection;

    @Before
    public void start() throws Exception {
        app.start();
        camera.start(Settings.device.port);
    }

    @After
    public void stop() throws Exception {
        // Unplugs whatever USB line a test plugged in, so it does not carry over into the next
        // test.
        UsbSerialDevice.plug(null);
        camera.stop();
        app.stop();
    }

    /** The camera runs the firmware the app bundles, its MCU major version shifted by mcuShift. */
    public static void cameraFirmware(CameraStandIn camera, int mcuShift) {
        // A shift of 0 matches the bundled MCU version, -1 makes the camera older and +1 newer;
        // only the major number moves.
        camera.set(SystemState.SOFTWARE_VERSION___MAJOR, Settings.firmware.mcu.version.major + mcuShift);
        camera.set(SystemState.SOFTWARE_VERSION___MINOR, Settings.firmware.mcu.version.minor);
        camera.set(SystemState.SOFTWARE_VERSION___REVISION, Settings.firmware.mcu.version.revision);
        camera.set(SystemState.SOFTWARE_VERSION___BUILD, Settings.firmware.mcu.version.build);
        // The Wi-Fi fields are filled from the bundled Wi-Fi version, with its revision in the
        // BUILD field and its build in SVN_NR.
        camera.set(SystemState.WIFI_VERSION___MAJOR, Settings.firmware.wifi.version.major);
        camera.set(SystemState.WIFI_VERSION___MINOR, Settings.firmware.wifi.version.minor);
        camera.set(SystemState.WIFI_VERSION___BUILD, Settings.firmware.wifi.version.revision);
        camera.set(SystemState.WIFI_VERSION___SVN_NR, Settings.firmware.wifi.version.build);
    }

    /** Android joins the camera's network when asked for it. */
    private void networkFound() {
        // Iterates over a copy because answering a callback may register or unregister callbacks
        // on the same manager.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivity).getNetworkCallbacks())) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
    }

    /** From the home screen's device management (shown again after the screen it opened before), the registration of another device. */
    private DeviceConnectionActivity openRegistration() throws Exception {
        // On the first call this logs in and opens device management from the home screen's
        // circle; on later calls it destroys the previous connection screen and brings management
        // back, as when the user returns to it.
        if (management == null) {
            SynchronizationFragment home = app.logIn();
            home.getView().findViewById(R.id.dashboard_device_management_circle).performClick();
            management = Robolectric.buildActivity(DeviceManagementActivity.class, shadowOf(home.getActivity()).getNextStartedActivity()).setup();
        } else {
            connection.pause().stop().destroy();
            management.restart().resume();
        }
        View register = management.get().findViewById(R.id.register_device_button);
        assertTrue(AppSession.waitUntil(register::isClickable));
        // Drains the activity starts already recorded, so the next one read is the one Register
        // starts.
        while (shadowOf(management.get()).getNextStartedActivity() != null) { }
        AppSession.touch(register);
        Intent started = shadowOf(management.get()).getNextStartedActivity();
        // Management is paused and stopped, as when the connection screen covers it.
        management.pause().stop();
        connection = Robolectric.buildActivity(DeviceConnectionActivity.class, started).setup();
        return connection.get();
    }

    /** Types the serial and the code, touches Register, Wi-Fi and the device-is-on prompt's Continue, until Android is asked for its network. */
    private DeviceConnectionActivity registerUntilTheNetworkIsRequested(String code) throws Exception {
        DeviceConnectionActivity activity = openRegistration();
        ((EditText) activity.findViewById(R.id.device_ssid_input)).setText(SERIAL);
        ((EditText) activity.findViewById(R.id.device_password_input)).setText(code);
        AppSession.touch(activity.findViewById(R.id.start_register_button));
        return wifiUntilTheNetworkIsRequested(activity);
    }

    /** From the connection type page: Wi-Fi and the device-is-on prompt's Continue touched, until Android is asked for the network. */
    private DeviceConnectionActivity wifiUntilTheNetworkIsRequested(DeviceConnectionActivity activity) throws Exception {
        // Child 0 of the connection type layout is the Wi-Fi choice; child 1 is USB, which
        // connectsOverUsbAfterItsTutorial uses.
        View wifi = ((ViewGroup) activity.findViewById(R.id.choose_connection_type_layout)).getChildAt(0);
        assertTrue(AppSession.waitUntil(wifi::isShown));
        AppSession.touch(wifi);
        assertTrue(AppSession.waitUntil(() -> activity.findViewById(R.id.dialog_button_positive) != null));
        AppSession.touch(activity.findViewById(R.id.dialog_button_positive));
        connectivity = activity.getSystemService(ConnectivityManager.class);
        // A registered network callback shows the app has asked Android for the camera's network;
        // until then networkFound would have nothing to answer.
        assertTrue(AppSession.waitUntil(() -> !shadowOf(connectivity).getNetworkCallbacks().isEmpty()));
        return activity;
    }

    private static String text(DeviceConnectionActivity activity, int id) {
        TextView view = activity.findViewById(id);
        // An absent view reads as empty text, so waitUntil can keep polling while no dialog exists
        // yet.
        return view == null ? "" : view.getText().toString();
    }

    /** With a wrong code Android can't join the camera's network, and releases the request: the failure shows. */
    private void networkUnavailable(DeviceConnectionActivity activity) throws Exception {
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivity).getNetworkCallbacks())) {
            // Each callback is told the network is unavailable and then removed, leaving no stale
            // callback for the next Wi-Fi attempt to be answered through.
            callback.onUnavailable();
            connectivity.unregisterNetworkCallback(callback);
        }
        assertDialogTitle(activity, R.string.connection_screen_connection_fail_header);
    }

    @Test
    public void registersADeviceReachedOverWifi() throws Exception {
        cameraFirmware(camera, 0);
        // a wrong code fails; its Retry leads back to the connection type, whose Wi-Fi asks Android for the network again
        DeviceConnectionActivity wrong = registerUntilTheNetworkIsRequested("87654321");
        networkUnavailable(wrong);
        // The failure dialog's positive button is its Retry; its negative button, touched further
        // down, is Cancel.
        AppSession.touch(wrong.findViewById(R.id.dialog_button_positive));
        DeviceController controller = AppSession.graph("deviceControllerProvider");
        // The device controller is read from the app's graph and must return to Idle before Wi-Fi
        // is chosen again.
        assertTrue(AppSession.waitUntil(() -> controller.getStates().blockingFirst() instanceof DeviceState.Idle)); // the device aborted
        wifiUntilTheNetworkIsRequested(wrong);
        // still wrong: the failure shows again, and its Cancel leaves the screen
        networkUnavailable(wrong);
        AppSession.touch(wrong.findViewById(R.id.dialog_button_negative));
        assertTrue(AppSession.waitUntil(wrong::isFinishing));
        assertTrue(app.server.registeredDevices().isEmpty());
        // the device is aborted back to idle while the user opens the form again
        assertTrue(AppSession.waitUntil(() -> controller.getStates().blockingFirst() instanceof DeviceState.Idle));
        // then the right one
        DeviceConnectionActivity activity = registerUntilTheNetworkIsRequested("12345678");
        networkFound();
        // The right code gets as far as the server, which then lists the serial; the success
        // layout and title follow.
        assertTrue(AppSession.waitUntil(() -> app.server.registeredDevices().contains(SERIAL)));
        assertTrue(AppSession.waitUntil(() -> activity.findViewById(R.id.connection_success_device_layout).getVisibility() == View.VISIBLE));
        assertEquals(activity.getString(R.string.device_connection_registering_success_header),
                text(activity, R.id.activity_connection_success_title));
    }

    @Test
    public void anOlderMcuIsUpdatedWithItsProgress() throws Exception {
        // One major version below the bundled MCU leads to the firmware-blacklisted dialog, whose
        // positive button starts the update.
        cameraFirmware(camera, -1);
        DeviceConnectionActivity activity = registerUntilTheNetworkIsRequested("12345678");
        networkFound();
        assertDialogTitle(activity, R.string.ixnerex_firmware_blacklisted_header);
        activity.findViewById(R.id.dialog_button_positive).performClick();
        assertTrue(AppSession.waitUntil(() -> camera.receivedFirmware != null));
        // The firmware the camera received must equal, byte for byte, the MCU binary in the app's
        // assets.
        try (InputStream binary = activity.getAssets().open(FirmwareType.MCU.getBinaryPath())) {
            assertArrayEquals(ByteStreamsKt.readBytes(binary), camera.receivedFirmware);
        }
        // the device's upload fills the first part of the progress circle, the update the rest
        CircleProgressView progress = activity.findViewById(R.id.connection_progress_circle);
        // At most 300 rounds of 100 ms of looper time plus 100 ms of real sleep, about a minute,
        // until the circle is full; the assertion after the loop requires exactly the maximum.
        for (int i = 0; i < 300 && progress.getValue() < progress.getMaxValue(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertEquals(progress.getMaxValue(), progress.getValue(), 0f);
        // completed, the connection goes on with the camera restarted on its new firmware
        assertDialogTitle(activity, R.string.device_connection_turn_on_device);
        // The camera now reports the bundled version, as after a restart on the new firmware, so
        // the next connection registers the device instead of updating again.
        cameraFirmware(camera, 0);
        // Counting the callbacks first lets the wait below detect the new network request made by
        // Continue, since earlier callbacks stay registered.
        int asked = shadowOf(connectivity).getNetworkCallbacks().size();
        activity.findViewById(R.id.dialog_button_positive).performClick();
        assertTrue(AppSession.waitUntil(() -> shadowOf(connectivity).getNetworkCallbacks().size() > asked));
        networkFound();
        assertTrue(AppSession.waitUntil(() -> text(activity, R.id.activity_connection_success_title)
                .equals(activity.getString(R.string.device_connection_registering_success_header))));
    }

    private void assertDialogTitle(DeviceConnectionActivity activity, int title) throws Exception {
        // Polls until the shown dialog title equals the given string resource; text() keeps the
        // poll going while no dialog is up.
        assertTrue(AppSession.waitUntil(() -> text(activity, R.id.dialog_title).equals(activity.getString(title))));
    }

    @Test
    public void aDeviceRegisteredBeforeIsRefusedByTheServer() throws Exception {
        // The serial is registered on the server before the app tries, so the app's own
        // registration is refused.
        DeviceManagementJobTest.registerOnServer(app.server, SERIAL);
        cameraFirmware(camera, 0);
        DeviceConnectionActivity activity = registerUntilTheNetworkIsRequested("12345678");
        networkFound();
        assertDialogTitle(activity, R.string.register_device_already_added_error_header);
    }

    @Test
    public void aNewerDeviceAsksForANewerApp() throws Exception {
        // One major version above the bundled one: the app shows its blocked-version dialog and
        // registers nothing.
        cameraFirmware(camera, 1);
        DeviceConnectionActivity activity = registerUntilTheNetworkIsRequested("12345678");
        networkFound();
        assertDialogTitle(activity, R.string.blocked_app_version_header);
        assertTrue(app.server.registeredDevices().isEmpty());
    }

    @Test
    public void connectsOverUsbAfterItsTutorial() throws Exception {
        // The server's cable connection setting is turned on and the phone is given the USB host
        // feature before the connection type page is shown.
        app.server.setUseCableConnection(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_USB_HOST, true);
        cameraFirmware(camera, 0);
        // Reached through PreparationJobTest.patientPicked, from the examination's patient search
        // rather than from device management.
        DeviceConnectionActivity activity = AppSession.startedActivity(PreparationJobTest.patientPicked(app), DeviceConnectionActivity.class);
        View usb = ((ViewGroup) activity.findViewById(R.id.choose_connection_type_layout)).getChildAt(1);
        assertTrue(AppSession.waitUntil(() -> usb.isShown() && usb.isClickable()));
        usb.performClick();
        assertTrue(AppSession.waitUntil(() -> activity.findViewById(R.id.usb_tutorial_layout).isShown()));
        // the cable is plugged in, the camera turned on
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        // The UsbDevice is built with Robolectric's Shadow and given a device path and a serial
        // reader through reflection.
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002");
        ReflectionHelpers.setField(device, "mSerialNumberReader", new IUsbSerialReader.Stub() {
            @Override public String getSerial(String packageName) { return "1001"; }
        });
        UsbManager usbManager = activity.getSystemService(UsbManager.class);
        // The device is listed first without permission, so the app has to ask for it.
        shadowOf(usbManager).addOrUpdateUsbDevice(device, false);
        // The camera's USB line is plugged into UsbSerialDevice, built according to the app's
        // device config read from the graph.
        UsbSerialDevice.plug(camera.usbLine(AppSession.<eu.ixnerex.device.DeviceConfig>graph("deviceConfigProvider").isUsbEnabled()));
        activity.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED));
        assertTrue(AppSession.waitUntil(() -> activity.findViewById(R.id.dialog_button_positive) != null));
        activity.findViewById(R.id.dialog_button_positive).performClick();
        // Android asks the user, who allows the app to use the camera
        DeviceController controller = AppSession.graph("deviceControllerProvider");
        // The permission request shows up in the controller's handler states before the grant is
        // given.
        assertTrue(AppSession.waitUntil(() -> controller.getHandlerStates().blockingFirst() instanceof UsbState.PermissionRequested));
        // The device is listed again as permitted, then the app's permission action is broadcast
        // with the granted extra, as the answer to the request.
        shadowOf(usbManager).addOrUpdateUsbDevice(device, true);
        activity.sendBroadcast(new Intent("eu.ixnerex.USB_PERMISSION").putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        assertTrue(AppSession.waitUntil(() -> text(activity, R.id.activity_connection_success_title).equals(activity.getString(R.string.device_connection_success_usb_header))));
    }

    @Test
    public void theLocationPermissionIsAskedAgainAfterADenialThenTheLocationIsChecked() throws Exception {
        // Both coarse and fine location are expected in one request, in this order.
        String[] location = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        DeviceConnectionActivity activity = openRegistration();
        // Kept so the second request can be told apart from the first by identity further down.
        Object asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(location, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // the user denies it once: the screen explains why and asks again
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(location[0], true);
        activity.onRequestPermissionsResult(0, location, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertDialogTitle(activity, R.string.location_permission_dialog_header);
        activity.findViewById(R.id.dialog_button_positive).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the dialog goes
        // A different request object proves the positive button asked for the permissions again.
        assertNotSame(asked, shadowOf(activity).getLastRequestedPermission());
        // then grants it, with the phone's location turned off
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLocationEnabled(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        activity.onRequestPermissionsResult(0, location, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(AppSession.waitUntil(() -> StartExaminationJobTest.shows(activity.getWindow().getDecorView(), activity.getString(R.string.location_turnedoff_dialog_header))));
    }

    @Test
    public void aConnectionLostIsRetriedThenShownAsFailed() throws Exception {
        cameraFirmware(camera, 0);
        ExaminationPatientSearchActivity search = PreparationJobTest.patientPicked(app);
        // Subscribed before connecting, so the observer holds every state from the start, not just
        // the latest.
        TestObserver<DeviceState> states = AppSession.<DeviceController>graph("deviceControllerProvider").getStates().test();
        DeviceConnectionActivity activity = PreparationJobTest.connectedOverWifi(search);
        // connected, and the speed test that follows is done: the camera is switched off
        assertTrue(AppSession.waitUntil(() -> states.values().stream().anyMatch(DeviceState.Pumping.class::isInstance)
                && states.values().get(states.valueCount() - 1) instanceof DeviceState.Paused));
        camera.switchOff();
        // the app tries to connect again until its request times out
        String failed = activity.getString(R.string.connection_screen_connection_fail_header);
        // Up to five waits in a row, so the failure may take several of waitUntil's periods to
        // show while the app keeps retrying.
        for (int i = 0; i < 5 && !StartExaminationJobTest.shows(activity.getWindow().getDecorView(), failed); i++) {
            AppSession.waitUntil(() -> StartExaminationJobTest.shows(activity.getWindow().getDecorView(), failed));
        }
        assertTrue(StartExaminationJobTest.shows(activity.getWindow().getDecorView(), failed));
    }
}
