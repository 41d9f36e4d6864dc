/*
 * Drives device management from the home screen against the test server. registerOnServer acts as
 * another client of the account. It gets a token with the password grant and PUTs each device id,
 * so the login sync finds them. Tests open DeviceManagementActivity from home's circle and wait
 * for its RecyclerView rows. They then select a device, or long-press, pick, unregister and
 * confirm one. They follow the DeviceConnectionActivity that carries out the removal and check the
 * server's device set or the error shown.
 */
package eu.ixnerex.brasterandroid.ui.devicemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eu.ixnerex.brasterandroid.AppSession;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.connection.DeviceConnectionActivity;
import eu.ixnerex.brasterandroid.ui.dashboard.SynchronizationFragment;
import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Job 8 (device management): after the login, the home screen opens DeviceManagementActivity,
 * which lists the devices registered on the server; a selected device comes first the next time,
 * and unregistering one (long press, pick, confirm) removes it on the server through the
 * connection screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagementJobTest {
    /**
     * A new instance per test, so each test gets its own server.
     */
    private final AppSession app = new AppSession();

    @Before
    public void startServer() throws Exception {
        app.start();
    }

    @After
    public void stopServer() {
        app.stop();
    }

    /** Another client of the same account registers devices before the app logs in. */
    public static void registerOnServer(eu.ixnerex.stubs.server.ServerReplacement server, String... deviceIds) throws Exception {
        OkHttpClient client = new OkHttpClient();
        // The username is the SHA-256 of the e-mail, computed with the server's own helper. The
        // access_token from the JSON reply becomes the bearer token for the device calls.
        String token = new org.json.JSONObject(client.newCall(new Request.Builder().url(server.url() + "oauth/token")
                .header("Authorization", Credentials.basic("client", "secret"))
                .post(new FormBody.Builder().add("username", eu.ixnerex.stubs.server.ServerReplacement.sha256(AppSession.EMAIL))
                        .add("password", AppSession.PASSWORD).add("grant_type", "password").build()).build())
                .execute().body().string()).getString("access_token");
        // One PUT per id, all with the same device password, and each response is closed unread.
        for (String id : deviceIds) {
            client.newCall(new Request.Builder().url(server.url() + "mobileapi/device").header("Authorization", "Bearer " + token)
                    .put(RequestBody.create("{\"device_id\":\"" + id + "\",\"device_password\":\"pw\"}", MediaType.get("application/json")))
                    .build()).execute().close();
        }
    }

    private DeviceManagementActivity openFromHome(SynchronizationFragment home) {
        // startedActivity checks that the click started DeviceManagementActivity and returns that
        // activity.
        home.getView().findViewById(R.id.dashboard_device_management_circle).performClick();
        return AppSession.startedActivity(home.getActivity(), DeviceManagementActivity.class);
    }

    private static String ssidAt(RecyclerView list, int index) {
        // index counts the rows attached to the RecyclerView, which match list positions here
        // because both rows are shown.
        return ((TextView) list.getChildAt(index).findViewById(R.id.ixnerex_device_ssid)).getText().toString();
    }

    @Test
    public void listsSelectsAndUnregistersTheServersDevices() throws Exception {
        registerOnServer(app.server, "1001", "1002");
        SynchronizationFragment home = app.logIn();

        DeviceManagementActivity activity = openFromHome(home);
        RecyclerView list = activity.findViewById(R.id.device_list);
        assertTrue(AppSession.waitUntil(() -> list.getChildCount() == 2));
        // With nothing selected yet, 1001 comes first.
        assertEquals("BRA-1001", ssidAt(list, 0));
        // Picks the second row (1002) and selects it, which closes the activity, so on reopening
        // 1002 must be at the top.
        list.getChildAt(1).findViewById(R.id.view_foreground).performClick();
        activity.findViewById(R.id.select_device_button).performClick();
        assertTrue(activity.isFinishing());

        activity = openFromHome(home);
        RecyclerView list2 = activity.findViewById(R.id.device_list);
        assertTrue(AppSession.waitUntil(() -> list2.getChildCount() == 2));
        assertEquals("BRA-1002", ssidAt(list2, 0));
        // The long press makes rows pickable, and idling the looper applies that change before the
        // tap picks the row.
        list2.getChildAt(1).findViewById(R.id.view_foreground).performLongClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        list2.getChildAt(1).findViewById(R.id.view_foreground).performClick();
        // Unregister, then the dialog's positive button, starts the removal that
        // DeviceConnectionActivity carries out.
        activity.findViewById(R.id.unregister_device_button).performClick();
        activity.findViewById(R.id.dialog_button_positive).performClick();

        AppSession.startedActivity(activity, DeviceConnectionActivity.class);
        // Removing 1001, now at position 1, leaves only 1002 on the server.
        assertTrue(AppSession.waitUntil(() -> app.server.registeredDevices().size() == 1));
        assertEquals(Collections.singleton("1002"), app.server.registeredDevices());
    }

    @Test
    public void aDeviceTheServerNoLongerHasIsNotUnregistered() throws Exception {
        registerOnServer(app.server, "1001");
        SynchronizationFragment home = app.logIn();
        // another phone of the account unregisters the device after this one's sync
        eu.ixnerex.brasterandroid.ui.examination.StartExaminationJobTest.callServer(app, "DELETE", "mobileapi/device", "[{\"device_id\":\"1001\"}]");
        DeviceManagementActivity activity = openFromHome(home);
        RecyclerView list = activity.findViewById(R.id.device_list);
        // The row still comes from the app's copy synced at login.
        assertTrue(AppSession.waitUntil(() -> list.getChildCount() == 1));
        list.getChildAt(0).findViewById(R.id.view_foreground).performLongClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        list.getChildAt(0).findViewById(R.id.view_foreground).performClick();
        activity.findViewById(R.id.unregister_device_button).performClick();
        activity.findViewById(R.id.dialog_button_positive).performClick();

        DeviceConnectionActivity connection = AppSession.startedActivity(activity, DeviceConnectionActivity.class);
        String refused = connection.getString(R.string.unregister_error_header);
        // The connection screen must show the unregister error header, which shows looks for in
        // the window's views.
        assertTrue(AppSession.waitUntil(() -> eu.ixnerex.brasterandroid.ui.examination.StartExaminationJobTest.shows(connection.getWindow().getDecorView(), refused)));
    }
}
