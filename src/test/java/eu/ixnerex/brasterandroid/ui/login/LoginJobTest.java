package eu.ixnerex.brasterandroid.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eu.ixnerex.brasterandroid.AppSession;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.model.PatientApi;
import eu.ixnerex.brasterandroid.model.ServiceModule;
import eu.ixnerex.brasterandroid.session.LogoutService;
import eu.ixnerex.brasterandroid.session.LogoutService;
import eu.ixnerex.brasterandroid.databinding.DashboardBinding2;
import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.r.view.ActivityUtils;
import eu.ixnerex.brasterandroid.ui.dashboard.SynchronizationFragment;
import eu.ixnerex.brasterandroid.ui.dialog.UnitListDialog;

/** Job 2: log in from the launcher against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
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
    public void correctPasswordSynchronizesAndShowsTheHomeScreen() throws Exception {
        app.logIn();
        assertEquals(1, app.server.pushRegistrations().size());
    }

    /** Empty fields start no login (no progress, no message, no call); a wrong password shows the invalid credentials message. */
    @Test
    public void emptyFieldsStartNoLoginAndAWrongPasswordShowsTheInvalidCredentialsMessage() throws Exception {
        app.launch();
        LoginFragment login = (LoginFragment) app.waitForContent(LoginFragment.class);
        View bar = login.getView().findViewById(R.id.login_error_bar);
        View progress = login.getView().findViewById(R.id.progress_container);
        login.getView().findViewById(R.id.login_button).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // A login shows its progress as it starts, before any call.
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.GONE, bar.getVisibility());

        app.typeAndLogIn("wrong");
        assertTrue(AppSession.waitUntil(() -> bar.getVisibility() == View.VISIBLE));
        assertEquals(login.getString(R.string.login_error_invalid_credentials),
                ((TextView) login.getView().findViewById(R.id.notification_text)).getText().toString());
    }

    @Test
    public void theRecentUserUnlocksTheStoredDatabaseOffline() throws Exception {
        app.logIn();
        app.leaveFor(61);
        AppSession.startedService(LogoutService.class);
        app.server.stop();
        // A wrong password fails the kept password hash, and then (the hash dropped) the stored key.
        for (int attempt = 0; attempt < 2; attempt++) {
            LoginFragment login = app.typeAndLogIn("wrong");
            View progress = login.getView().findViewById(R.id.progress_container);
            assertTrue(AppSession.waitUntil(() -> progress.getVisibility() == View.GONE));
            app.waitForContent(LoginFragment.class);
        }
        app.typeAndLogIn(AppSession.PASSWORD);
        app.waitForContent(SynchronizationFragment.class);
    }

    /** LoginManager's token refresh on a 401: the call is retried with a new token, or, when the refresh is refused, logout starts. */
    @Test
    public void anExpiredAccessTokenIsRefreshedOrTheSessionEnds() throws Exception {
        app.logIn();
        PatientApi profile = new ServiceModule().createUserService(AppSession.graph("apiRetrofitProvider"), AppSession.graph("httpErrorParserProvider"));
        app.server.expireAccessTokens();
        assertEquals(AppSession.EMAIL, profile.getUserProfile().blockingFirst().getEmail());
        // Calls still running from the login may refresh at the same time, each with its own new token.
        assertFalse(app.server.accessTokens().isEmpty());

        // A 401, a refresh that works, then a retry that the network breaks: the call fails with that error and the session stays.
        java.util.concurrent.atomic.AtomicInteger calls = new java.util.concurrent.atomic.AtomicInteger();
        okhttp3.OkHttpClient client = AppSession.<okhttp3.OkHttpClient>graph("accessTokenClientProvider").newBuilder().addInterceptor(chain -> {
            if (calls.getAndIncrement() > 0) throw new java.net.SocketException("Connection reset");
            return new okhttp3.Response.Builder().request(chain.request()).protocol(okhttp3.Protocol.HTTP_1_1).code(401).message("Unauthorized")
                    .body(okhttp3.ResponseBody.create("", null)).build();
        }).build();
        okhttp3.Request request = new okhttp3.Request.Builder().url(app.server.url() + "mobileapi/users/profile").build();
        org.junit.Assert.assertThrows(java.net.SocketException.class, () -> client.newCall(request).execute());
        assertEquals(2, calls.get());
        assertTrue(AppSession.startedService(LogoutService.class) == null);

        app.server.expireAccessTokens();
        app.server.expireRefreshTokens();
        profile.getUserProfile().test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS).assertError(Throwable.class);
        assertTrue(AppSession.startedService(LogoutService.class) != null);
        app.waitForContent(LoginFragment.class);
    }

    /** With several units the home screen asks for one (UnitListDialog); the chosen one shows and is the one the app uses. */
    @Test
    public void aUserOfSeveralUnitsPicksOneAfterLogin() throws Exception {
        app.server.setUnits(2);
        SynchronizationFragment home = app.logIn();
        android.view.ViewGroup top = ActivityUtils.topLevelContainer(home.getActivity());
        assertTrue(AppSession.waitUntil(() -> top.getChildAt(top.getChildCount() - 1) instanceof UnitListDialog));
        UnitListDialog units = (UnitListDialog) top.getChildAt(top.getChildCount() - 1);
        androidx.recyclerview.widget.RecyclerView list = units.findViewById(R.id.unit_list);
        assertTrue(AppSession.waitUntil(() -> list.getChildCount() == 2));
        list.getChildAt(1).performClick();
        units.findViewById(R.id.dialog_button_positive).performClick();

        TextView unit = androidx.databinding.DataBindingUtil.<DashboardBinding2>bind(null, home.getView(), R.layout.fragment_dashboard).labelText;
        assertTrue(AppSession.waitUntil(() -> unit.getText().toString().equals(home.getString(R.string.medical_unit_description_format, 2, "Unit 2"))));
        ExaminerInteractor examiner = AppSession.graph("examinerInteractorProvider");
        assertEquals(2, examiner.getSelectedUnit().blockingGet().getId());
    }
}
