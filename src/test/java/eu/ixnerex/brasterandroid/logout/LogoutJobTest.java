package eu.ixnerex.brasterandroid.logout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eu.ixnerex.brasterandroid.AppSession;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.databinding.LoginBinding;
import eu.ixnerex.brasterandroid.session.LogoutService;
import eu.ixnerex.brasterandroid.ui.login.LoginFragment;

/** Job 4: log out from the drawer, and the session timeouts after the app goes to the background. */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {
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
    public void drawerLogoutRevokesTheTokenAndShowsTheLoginScreen() throws Exception {
        app.logIn();
        long settled = System.currentTimeMillis() + 3000;
        AppSession.waitUntil(() -> System.currentTimeMillis() > settled); // the home screen's refresh comes back
        app.controller.get().findViewById(R.id.dashboard_drawer_button).performClick();
        View logout = app.controller.get().findViewById(R.id.dashboard_drawer_item_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());
        assertEquals(1, app.server.accessTokens().size());
        logout.performClick();
        AppSession.startedService(LogoutService.class);
        assertLoginScreenOffers("");
        assertTrue(app.server.accessTokens().isEmpty());
        assertTrue(app.server.pushRegistrations().isEmpty());
    }

    /** Waits for the login screen the session ends on, offering the given e-mail. */
    private void assertLoginScreenOffers(String email) throws InterruptedException {
        LoginFragment login = (LoginFragment) app.waitForContent(LoginFragment.class);
        LoginBinding binding = DataBindingUtil.bind(null, login.getView(), R.layout.fragment_login);
        AppSession.waitUntil(() -> email.equals(binding.emailInput.getText().toString()));
        assertEquals(email, binding.emailInput.getText().toString());
    }

    @Test
    public void aMinuteInTheBackgroundLocksTheApp() throws Exception {
        app.logIn();
        app.leaveFor(61);
        assertLoginScreenOffers(AppSession.EMAIL);
        assertEquals(1, app.server.accessTokens().size());
    }

    @Test
    public void halfAnHourInTheBackgroundLogsOutSoftly() throws Exception {
        app.logIn();
        app.leaveFor(1801);
        assertLoginScreenOffers(AppSession.EMAIL);
        assertTrue(app.server.accessTokens().isEmpty());
        assertEquals(1, app.server.pushRegistrations().size());
    }

    @Test
    public void aDayInTheBackgroundLogsOutHard() throws Exception {
        app.logIn();
        app.leaveFor(86401);
        assertLoginScreenOffers("");
        assertTrue(app.server.accessTokens().isEmpty());
        assertTrue(app.server.pushRegistrations().isEmpty());
    }
}
