/*
 * Feeds the app's Firebase messaging services intents built as the platform would deliver them,
 * runs them through Robolectric, and checks the NotificationManager and the started intents. It
 * covers the reminder notification and its tap through NotificationLogicActivity, the results
 * notification, token refreshes before and after login, and the drawer's hard logout that removes
 * the server's push registration.
 */
package eu.ixnerex.brasterandroid.push_notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import eu.ixnerex.brasterandroid.AppSession;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.session.LogoutService;
import eu.ixnerex.brasterandroid.ui.dashboard.DashboardActivity;
import eu.ixnerex.brasterandroid.ui.login.LoginFragment;

/** Job 14: a reminder push is shown, and its tap goes through NotificationLogicActivity to the dashboard; a hard logout removes the push token. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationJobTest {
    private final AppSession session = new AppSession();

    @Before
    public void startServer() throws Exception {
        session.start();
    }

    @After
    public void stopServer() {
        session.stop();
    }

    @Test
    public void hardLogoutFromTheDrawerRemovesThePushToken() throws Exception {
        session.logIn();
        // Logging in registers the device's push token, so the server holds exactly one
        // registration before the logout.
        assertEquals(1, session.server.pushRegistrations().size());
        DashboardActivity dashboard = session.controller.get();
        dashboard.findViewById(R.id.dashboard_drawer_item_logout).performClick();

        Intent logout;
        // Clicking logout may start other services first; the loop skips them until
        // LogoutService's intent, and throws on a null intent if it never started.
        do {
            logout = shadowOf(dashboard.getApplication()).getNextStartedService();
        } while (!LogoutService.class.getName().equals(logout.getComponent().getClassName()));
        // Robolectric only records started services, so the service is created and given its start
        // command here, with flags 0 and start id 1.
        Robolectric.buildService(LogoutService.class, logout).create().startCommand(0, 1);
        assertTrue(AppSession.waitUntil(() -> session.server.pushRegistrations().isEmpty()));
    }

    @Test
    public void reminderMessageIsShownAndItsTapLeadsToTheDashboard() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        receive(app, "{\"type\":\"examination_reminder\"}");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The reminder must be posted under notification id 5, and its channel must be registered
        // with the manager.
        Notification notification = shadowOf(manager).getNotification(5);
        assertNotNull(notification);
        assertEquals(app.getString(R.string.examination_reminder_notification),
                notification.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationLogicActivity.class.getName(), tap.getComponent().getClassName());
        // setup() runs the activity through create, start and resume; it must finish itself at
        // once and forward to DashboardActivity.
        NotificationLogicActivity logic = Robolectric.buildActivity(NotificationLogicActivity.class, tap).setup().get();
        assertTrue(logic.isFinishing());
        Intent next = shadowOf(logic).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup();
        Fragment content = null;
        // Up to 100 rounds of idling the main looper, 20 ms apart, until the dashboard's content
        // container holds LoginFragment, since no one is logged in here.
        for (int i = 0; i < 100 && !(content instanceof LoginFragment); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            content = dashboard.get().getSupportFragmentManager().findFragmentById(R.id.dashboard_content_container);
            Thread.sleep(20);
        }
        assertTrue(content instanceof LoginFragment);
    }

    @Test
    public void aRefreshedTokenIsRegisteredOnlyWhileSomeoneIsLoggedIn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A token received before login must not be registered; the one after login becomes the
        // second registration, beside the one made at login.
        newToken(app, "token-before-login");
        session.logIn();
        newToken(app, "token-after-login");
        assertTrue(AppSession.waitUntil(() -> session.server.pushRegistrations().contains("token-after-login")));
        assertEquals(2, session.server.pushRegistrations().size());
        assertFalse(session.server.pushRegistrations().contains("token-before-login"));
    }

    private static void newToken(Context app, String token) {
        // Token refreshes arrive with the same messaging-event action, carrying the new token in
        // FirebaseMessagingService.EXTRA_TOKEN and addressed to InstanceIDListenerService.
        Intent refresh = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setClass(app, InstanceIDListenerService.class)
                .putExtra(FirebaseMessagingService.EXTRA_TOKEN, token);
        Robolectric.buildService(InstanceIDListenerService.class, refresh).create().startCommand(0, 1);
    }

    @Test
    public void resultsMessageShowsItsDateAndOpensTheResultsLinkButAnIncompleteOneIsDropped() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // This first results message lacks results_href, so nothing is posted at all.
        receive(app, "{\"type\":\"new_examination_results\",\"id\":\"7\",\"date\":\"2026-12-01\"}");
        assertEquals(0, shadowOf(manager).size());

        receive(app, "{\"type\":\"new_examination_results\",\"id\":\"7\",\"results_href\":\"https://results.example/7\",\"date\":\"2026-12-01\"}");
        // The complete message is posted under id 4 with its text built from the message's date,
        // and its tap opens the results link with ACTION_VIEW.
        Notification notification = shadowOf(manager).getNotification(4);
        assertEquals(app.getString(R.string.new_examination_results_android, "2026-12-01"),
                notification.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("https://results.example/7", tap.getDataString());
    }

    private static void receive(Context app, String data) {
        // The payload travels as a JSON string under "data", beside a "from" sender.
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .setClass(app, PushNotificationMessageService.class)
                .putExtra("from", "push-host")
                .putExtra("data", data);
        Robolectric.buildService(PushNotificationMessageService.class, message).create().startCommand(0, 1);
    }
}
