/*
 * End-to-end job test on AppSession. The server replacement starts before each test and stops
 * after it. The test launches the app, tells the server to reject the installed version name and
 * types the login. It then idles until a store intent is started and checks that intent, the
 * update message, that the login screen still shows and that the server has no push registrations.
 */
package eu.ixnerex.brasterandroid.domain.forceupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import eu.ixnerex.brasterandroid.AppSession;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.dashboard.DashboardActivity;
import eu.ixnerex.brasterandroid.ui.login.LoginFragment;

/** Job 16: the server finds the app's version unsupported, so the login stops with the update prompt, whose button opens the store listing. */
@RunWith(RobolectricTestRunner.class)
public class ForceUpdateJobTest {
    private final AppSession app = new AppSession();

    @Before
    public void startServer() throws Exception {
        app.start();
    }

    @After
    public void stopServer() {
        app.stop();
    }

    @Test
    public void unsupportedVersionStopsTheLoginWithTheUpdatePromptAndTheStoreLink() throws Exception {
        DashboardActivity dashboard = app.launch();
        String appId = dashboard.getPackageName();
        // Read from the package manager, so the rejected version name is exactly the installed
        // one.
        app.server.unsupportVersion(dashboard.getPackageManager().getPackageInfo(appId, 0).versionName);
        app.typeAndLogIn(AppSession.PASSWORD);

        // waitUntil presses the prompt's update button; on mobile data the limit's override asks first: Continue.
        Intent[] store = new Intent[1];
        // Each pass presses dialog_button_positive if it is among the activity's views, then takes
        // the next started activity; the wait ends once one has been started.
        assertTrue(AppSession.waitUntil(() -> {
            if (dashboard.findViewById(R.id.dialog_button_positive) != null) {
                dashboard.findViewById(R.id.dialog_button_positive).performClick();
            }
            return (store[0] = shadowOf(dashboard).getNextStartedActivity()) != null;
        }));
        assertEquals(Intent.ACTION_VIEW, store[0].getAction());
        // The view intent's data must name the app's own package id.
        assertEquals("market://details?id=" + appId, store[0].getDataString());
        // The latest dialog is the update prompt, so its message view holds the update text.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(dashboard.getString(R.string.login_update_required_message), message.getText().toString());
        assertTrue(dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_content_container) instanceof LoginFragment);
        // The server must have received no push registration, since the login stopped at the
        // prompt.
        assertTrue(app.server.pushRegistrations().isEmpty());
    }
}
