package eu.ixnerex.brasterandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import eu.ixnerex.brasterandroid.ui.dashboard.DashboardActivity;
import eu.ixnerex.brasterandroid.ui.login.LoginFragment;
import eu.ixnerex.stubs.server.ServerReplacement;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final ServerReplacement server = new ServerReplacement("clinician@example.org", "password");

    @Before
    public void startServer() throws Exception {
        server.start(HttpUrl.get(Settings.api.central_url).port());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theAppStartsFromItsManifestAndTheLoginScreenShowsItsFields() {
        // Robolectric made the application the manifest names and ran its onCreate: the graph.
        assertTrue(RuntimeEnvironment.getApplication() instanceof IxnerexApplication);
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(shown instanceof LoginFragment);
        View screen = shown.requireView();
        for (int field : new int[]{R.id.login_input_container, R.id.login_button, R.id.forgot_password_link}) {
            assertEquals(View.VISIBLE, screen.findViewById(field).getVisibility());
        }
    }
}
