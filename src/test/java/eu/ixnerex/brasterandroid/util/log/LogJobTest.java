/*
 * Drives the app end to end under Robolectric to check logging. The first test turns on log
 * sending on the server, takes the service the dashboard starts and runs it by hand while the
 * login happens, then reads every LogFile from the files directory and checks both the saved text
 * and the single upload the server received. The second test opens the send-logs dialog from the
 * drawer, stops the session before confirming, and expects the failure toast.
 */
package eu.ixnerex.brasterandroid.util.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import eu.ixnerex.brasterandroid.AppSession;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.dashboard.DashboardActivity;
import eu.ixnerex.brasterandroid.ui.dashboard.SynchronizationFragment;

/** Job 15: LogSaverService saves the app's log lines to files, and the login uploads them when the profile asks. */
@RunWith(RobolectricTestRunner.class)
public class LogJobTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own AppSession, started
     * before it and stopped after it; server settings such as setSendLogs do not carry over.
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

    @Test
    public void linesLoggedWhileTheAppRunsAreSavedAndUploadedWhenTheProfileAsks() throws Exception {
        app.server.setSendLogs(true);
        DashboardActivity dashboard = app.launch();
        // Robolectric does not run started services on its own, so the next started service intent
        // is taken from the application shadow and checked to be LogSaverService before the test
        // builds it.
        Intent started = shadowOf(dashboard.getApplication()).getNextStartedService();
        assertEquals(LogSaverService.class.getName(), started.getComponent().getClassName());
        ServiceController<LogSaverService> saver = Robolectric.buildService(LogSaverService.class, started).create().startCommand(0, 1);
        try {
            app.typeAndLogIn(AppSession.PASSWORD);
            app.waitForContent(SynchronizationFragment.class);
        } finally {
            // Destroying the service in finally ends it even when the login or the content wait
            // throws.
            saver.destroy();
        }
        String line = "Processing login click for " + AppSession.EMAIL + ".";
        String saved = "";
        for (LogFile file : LogFile.values()) {
            File path = new File(dashboard.getFilesDir(), file.getFileName());
            // A missing log file adds nothing, so the check passes if any one of the files holds
            // the login line.
            saved += path.exists() ? new String(Files.readAllBytes(path.toPath()), "UTF-8") : "";
        }
        assertTrue(saved, saved.contains(line));
        assertEquals(1, app.server.logs().size());
        assertTrue(app.server.logs().get(0).contains(line));
    }

    @Test
    public void logsSentFromTheDrawerWhileTheServerIsUnreachableReportTheFailure() throws Exception {
        app.logIn();
        DashboardActivity dashboard = app.controller.get();
        dashboard.findViewById(R.id.dashboard_drawer_item_send_logs).performClick();
        assertTrue(AppSession.waitUntil(() -> dashboard.findViewById(R.id.dialog_button_positive) != null));
        // Stopping the session after the dialog appears but before the confirm click is what makes
        // the upload fail.
        app.stop();
        dashboard.findViewById(R.id.dialog_button_positive).performClick();
        assertTrue(AppSession.waitUntil(() -> ShadowToast.getLatestToast() != null));
        assertEquals(dashboard.getString(R.string.profile_send_application_log_fail), ShadowToast.getTextOfLatestToast());
    }
}
