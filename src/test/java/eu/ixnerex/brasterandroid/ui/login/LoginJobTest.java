package eu.ixnerex.brasterandroid.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.Settings;
import eu.ixnerex.brasterandroid.databinding.LoginBinding;
import eu.ixnerex.brasterandroid.ui.dashboard.DashboardActivity;
import eu.ixnerex.stubs.server.ServerReplacement;
import okhttp3.HttpUrl;

/** Job 2: log in from the launcher against the server replacement: a wrong password as the login screen shows it. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    private static final String EMAIL = "examiner@example.org";
    private static final String PASSWORD = "secret";

    private ServerReplacement server;
    private ActivityController<DashboardActivity> controller;

    @Before
    public void startServer() throws Exception {
        server = new ServerReplacement(EMAIL, PASSWORD);
        server.start(HttpUrl.get(Settings.api.central_url).port());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper while io-scheduler work comes back, until the content is of the given type. */
    private Fragment waitForContent(Class<?> type) throws InterruptedException {
        Fragment content = null;
        for (int i = 0; i < 500 && !type.isInstance(content); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            content = controller.get().getSupportFragmentManager().findFragmentById(R.id.dashboard_content_container);
            Thread.sleep(20);
        }
        assertTrue("content: " + content, type.isInstance(content));
        return content;
    }

    private LoginFragment typeAndLogIn(String password) throws InterruptedException {
        controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        LoginFragment login = (LoginFragment) waitForContent(LoginFragment.class);
        LoginBinding binding = DataBindingUtil.bind(null, login.getView(), R.layout.fragment_login);
        binding.emailInput.setText(EMAIL);
        binding.passwordInput.setText(password);
        login.getView().findViewById(R.id.login_button).performClick();
        return login;
    }

    @Test
    public void wrongPasswordShowsTheInvalidCredentialsMessage() throws Exception {
        LoginFragment login = typeAndLogIn("wrong");
        View bar = login.getView().findViewById(R.id.login_error_bar);
        for (int i = 0; i < 500 && bar.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(login.getString(R.string.login_error_invalid_credentials),
                ((TextView) login.getView().findViewById(R.id.notification_text)).getText().toString());
    }
}
