/*
 * Runs the real launcher activity with nobody logged in and checks that it settles on the login
 * fragment with its controls in place. It first checks the application instance and its component.
 * It then idles the main looper until the content container holds a LoginFragment, because the
 * login check finishes off the main thread.
 */
package eu.ixnerex.brasterandroid.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.login.LoginFragment;

/** Job 1: the application the manifest names builds its graph, and the launcher shows the login screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsTheLoginScreenWhenNobodyIsLoggedIn() throws Exception {
        // Fails first if the manifest's application is not the class whose companion holds the
        // component, so a later failure is not blamed on the screen.
        assertTrue(RuntimeEnvironment.getApplication() instanceof IxnerexApplication);
        assertNotNull(IxnerexApplication.Companion.getAppComponent());

        // setup() takes the activity through create, start and resume, but the fragment choice
        // arrives only later.
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        // The login check runs on the io scheduler and navigates on the main thread.
        Fragment content = null;
        // Tries at most 100 times with a 20 ms sleep, about two seconds, and stops as soon as the
        // container holds a LoginFragment.
        for (int i = 0; i < 100 && !(content instanceof LoginFragment); i++) {
            // Runs the queued main-thread work, including the navigation posted once the
            // background check returns.
            shadowOf(Looper.getMainLooper()).idle();
            content = controller.get().getSupportFragmentManager().findFragmentById(R.id.dashboard_content_container);
            // Gives the io thread real time, since idling the looper does not run it.
            Thread.sleep(20);
        }
        assertTrue(content instanceof LoginFragment);
        View view = content.getView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.login_button).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.login_show_password).getVisibility());
        // The link is only required to exist, not to be visible.
        assertNotNull(view.findViewById(R.id.forgot_password_link));
    }
}
