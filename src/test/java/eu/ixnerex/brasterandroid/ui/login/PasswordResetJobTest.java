package eu.ixnerex.brasterandroid.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import eu.ixnerex.brasterandroid.AppSession;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.databinding.LoginBinding;

/** Job 3: reset a password from the login screen; the server replacement records the request. */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetJobTest {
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
    public void resetFromTheLoginScreenReachesTheServer() throws Exception {
        app.launch();
        LoginFragment login = (LoginFragment) app.waitForContent(LoginFragment.class);
        LoginBinding binding = DataBindingUtil.bind(null, login.getView(), R.layout.fragment_login);
        binding.emailInput.setText(AppSession.EMAIL);
        login.getView().findViewById(R.id.forgot_password_link).performClick();
        login.getView().findViewById(R.id.confirm_password_reset_button).performClick();
        assertTrue(AppSession.waitUntil(() -> !app.server.passwordResets().isEmpty()));
        assertEquals(Collections.singletonList(AppSession.EMAIL), app.server.passwordResets());
        TextView notification = login.getView().findViewById(R.id.notification_text);
        assertTrue(AppSession.waitUntil(() -> login.getString(R.string.login_reset_password_sent).equals(notification.getText().toString())));
    }
}
