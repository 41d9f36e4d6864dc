/*
 * Drives the start of an examination through the whole app in Robolectric, against the server
 * replacement that AppSession starts before each test and stops after it. Each test first sets the
 * phone's free storage with freeSpace. logInAndStart then registers a camera from a second client
 * through callServer, logs in and clicks the start control. The outcome is read from a dialog
 * found with shows, or from the activity that the dashboard's shadow records as started. Tests
 * that look twice take the first started intent off with getNextStartedActivity, so the second
 * wait only sees a new start.
 */
package eu.ixnerex.brasterandroid.ui.examination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import eu.ixnerex.brasterandroid.AppSession;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.connection.DeviceConnectionActivity;
import eu.ixnerex.brasterandroid.ui.dashboard.SynchronizationFragment;
import eu.ixnerex.brasterandroid.ui.examination.searchpatient.ExaminationPatientSearchActivity;
import eu.ixnerex.stubs.server.ServerReplacement;
import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 5/6: start an examination from the home screen. The start validators refuse while the phone
 * lacks free space (their dialog shows); with space and a registered camera the PRO_PREMIUM user's
 * flow opens the patient search; a consumer's, with her breast size in the profile, the camera connection.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExaminationJobTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own session and
     * server, and no state carries over between tests.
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

    /**
     * Searches the view tree depth first for a TextView whose characters equal the given string
     * and which isShown, meaning it and every ancestor are visible; a matching view that is hidden
     * does not count.
     */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            // Children are searched in order and the first hit returns at once; a ViewGroup that
            // is not itself a TextView is only descended into.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Another client of the same account calls the server (as the connection screen or a second phone would). */
    public static void callServer(AppSession app, String method, String path, String json) throws Exception {
        OkHttpClient client = new OkHttpClient();
        // Uses the password grant: basic auth with the client id and secret, the username sent as
        // ServerReplacement.sha256 of the account e-mail, and access_token read from the JSON
        // reply.
        String token = new org.json.JSONObject(client.newCall(new Request.Builder().url(app.server.url() + "oauth/token")
                .header("Authorization", Credentials.basic("client", "secret"))
                .post(new FormBody.Builder().add("username", ServerReplacement.sha256(AppSession.EMAIL))
                        .add("password", AppSession.PASSWORD).add("grant_type", "password").build()).build())
                .execute().body().string()).getString("access_token");
        // Any HTTP method goes out with the bearer token and a JSON body; the response is closed
        // unread, so a refused call does not fail the test here.
        client.newCall(new Request.Builder().url(app.server.url() + path).header("Authorization", "Bearer " + token)
                .method(method, RequestBody.create(json, MediaType.get("application/json"))).build()).execute().close();
    }

    /** The phone's free storage, which the memory validator reads. */
    static void freeSpace(long megabytes) {
        // The shadow counts in 4 KiB blocks, so megabytes / 4 * 1024 blocks make the requested
        // size: 4096 gives 1,048,576 free and available blocks, the whole 1 << 20 total, which is
        // 4 GiB. The division is integer division, so 0 to 3 megabytes all give no free space.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 1 << 20, (int) (megabytes / 4 * 1024), (int) (megabytes / 4 * 1024));
    }

    /** Logs in with a registered camera and presses the start button on the home screen. */
    static SynchronizationFragment logInAndStart(AppSession app) throws Exception {
        // The camera is put on the account before logIn, so the login's synchronization already
        // knows it when the start validators run.
        callServer(app, "PUT", "mobileapi/device", "{\"device_id\":\"1001\",\"device_password\":\"pw\"}");
        SynchronizationFragment home = app.logIn();
        ((View) home.getView().findViewById(R.id.image).getParent()).performClick();
        return home;
    }

    /**
     * Clicks start twice on one dashboard. With no free space the disk space dialog shows and
     * nothing is started. With 4 GiB free, the second click passes the validators and, for the
     * session's default user, opens the patient search.
     */
    @Test
    public void startShowsTheRefusalThenOpensPatientSearch() throws Exception {
        freeSpace(0);
        SynchronizationFragment home = logInAndStart(app);
        Activity dashboard = home.getActivity();
        String refusal = dashboard.getString(R.string.phone_not_enough_disk_space_validator_screen_title);
        assertTrue(AppSession.waitUntil(() -> shows(dashboard.getWindow().getDecorView(), refusal)));
        // peekNextStartedActivity leaves the queue as it is, so null here means the refusal
        // started no screen at all.
        assertNull(shadowOf(dashboard).peekNextStartedActivity());

        freeSpace(4096);
        ((View) home.getView().findViewById(R.id.image).getParent()).performClick();
        assertTrue(AppSession.waitUntil(() -> shadowOf(dashboard).peekNextStartedActivity() != null));
        AppSession.startedActivity(dashboard, ExaminationPatientSearchActivity.class);
    }

    /**
     * The server is set up before logIn, so the login reads the CONSUMER product line, a breast
     * size of 2 and one granted examination. With 4 GiB free, the start goes straight to
     * DeviceConnectionActivity and not to the patient search.
     */
    @Test
    public void aConsumerWithHerBreastSizeInTheProfileStartsAtTheConnection() throws Exception {
        app.server.setProductLine("CONSUMER", null);
        app.server.setBreastSize(2);
        app.server.grantExaminations(1, 0);
        freeSpace(4096);
        Activity dashboard = logInAndStart(app).getActivity();
        assertTrue(AppSession.waitUntil(() -> shadowOf(dashboard).peekNextStartedActivity() != null));
        assertEquals(DeviceConnectionActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    /** A start turns the phone's sync off for the examination; after a second start, the first deleted, the logout's lock turns it on again, as it was before. */
    @Test
    public void theLogoutPutsThePhonesSyncBackAfterTwoStarts() throws Exception {
        freeSpace(4096);
        // Sync is switched on first, so finding it off afterwards shows that the start turned it
        // off.
        android.content.ContentResolver.setMasterSyncAutomatically(true);
        SynchronizationFragment home = logInAndStart(app);
        Activity dashboard = home.getActivity();
        // getNextStartedActivity takes the first start's intent off the queue, so the wait after
        // the second click succeeds only on a new start.
        assertTrue(AppSession.waitUntil(() -> shadowOf(dashboard).getNextStartedActivity() != null));
        assertFalse(android.content.ContentResolver.getMasterSyncAutomatically());
        ((View) home.getView().findViewById(R.id.image).getParent()).performClick();
        // The second start finds the first examination unfinished and offers it in a dialog; the
        // dialog's negative button deletes it, and a new start follows.
        String offered = dashboard.getString(R.string.unfinished_examination_header);
        assertTrue(AppSession.waitUntil(() -> shows(dashboard.getWindow().getDecorView(), offered)));
        dashboard.findViewById(R.id.dialog_button_negative).performClick(); // Delete
        assertTrue(AppSession.waitUntil(() -> shadowOf(dashboard).getNextStartedActivity() != null));

        // Logs out through the drawer. LogoutService has to have been started, and the phone's
        // sync has to come back on as it was set at the top of the test.
        dashboard.findViewById(R.id.dashboard_drawer_button).performClick();
        dashboard.findViewById(R.id.dashboard_drawer_item_logout).performClick();
        AppSession.startedService(eu.ixnerex.brasterandroid.session.LogoutService.class);
        assertTrue(AppSession.waitUntil(android.content.ContentResolver::getMasterSyncAutomatically));
    }
}
