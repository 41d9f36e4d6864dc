/*
 * Checks the home screen after login against the test server that AppSession starts before each
 * test and stops after it. Each test binds the fragment's existing view to DashboardBinding2 to
 * reach its widgets. The first test grants examinations on the server, waits for the synced
 * numbers and unit label, then checks that three click targets each start their activity. The
 * second test stores an unsent examination and cycles the activity so home rechecks it.
 */
package eu.ixnerex.brasterandroid.ui.dashboard;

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
import eu.ixnerex.brasterandroid.databinding.DashboardBinding2;
import eu.ixnerex.brasterandroid.examination.patient.SelectedPatient;
import eu.ixnerex.brasterandroid.sync.UnsentExaminationRepository;
import eu.ixnerex.brasterandroid.ui.devicemanagement.DeviceManagementActivity;
import eu.ixnerex.brasterandroid.ui.examinationlisting.myexamination.ExaminationListingActivity;
import eu.ixnerex.brasterandroid.ui.examinationlisting.searchpatient.ExaminationListingPatientSearchActivity;
import eu.ixnerex.brasterandroid.ui.sending.SendingJobTest;

/** Job 5, the home screen: after login it shows the synchronised credits and the selected unit, and its buttons open their screens. */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own session and server.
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
    public void homeShowsSyncedStateAndSelectedUnitAndOpensListingsAndDeviceManagement() throws Exception {
        // The two numbers surface as valueText "7" and secondaryValueText "2" below.
        app.server.grantExaminations(7, 2);
        SynchronizationFragment home = app.logIn();
        // Binds the view the fragment already inflated, so clicks reach its live listeners rather
        // than a fresh copy.
        DashboardBinding2 binding = DataBindingUtil.bind(null, home.getView(), R.layout.fragment_dashboard);
        // Polls until the sync result reaches the view, and on failure the message shows the last
        // text seen.
        assertTrue("credits: " + binding.valueText.getText(),
                AppSession.waitUntil(() -> "7".contentEquals(binding.valueText.getText())));
        assertEquals("2", binding.secondaryValueText.getText().toString());
        assertTrue(binding.labelText.getText().toString(), binding.labelText.getText().toString().contains("Unit 1"));

        // Each click must start exactly the named activity, which startedActivity checks before
        // the next click.
        binding.dividerTop.performClick();
        AppSession.startedActivity(home.getActivity(), ExaminationListingActivity.class);
        binding.dividerBottom.performClick();
        AppSession.startedActivity(home.getActivity(), ExaminationListingPatientSearchActivity.class);
        binding.overlayView.performClick();
        AppSession.startedActivity(home.getActivity(), DeviceManagementActivity.class);
    }

    /** An examination of the selected unit left unsent: when home shows again, the red dot beside my examinations tells of it. */
    @Test
    public void homeMarksMyExaminationsWhileTheSelectedUnitHasAnUnsentExamination() throws Exception {
        SynchronizationFragment home = app.logIn();
        DashboardBinding2 binding = DataBindingUtil.bind(null, home.getView(), R.layout.fragment_dashboard);
        // With no unsent examination yet, the red dot (spacerView) is invisible.
        assertEquals(View.INVISIBLE, binding.spacerView.getVisibility());
        // Takes the repository from the app's own graph, so the insert lands in the store that
        // home reads.
        UnsentExaminationRepository unsent = AppSession.graph("unsentExaminationStoreProvider");
        // blockingFirst waits for the insert to finish before home is shown again.
        unsent.insert(SendingJobTest.unsentExamination("examination tarball".getBytes("UTF-8"), null,
                new SelectedPatient("P-7", "1980-02-03", -1, null, null, null, "en"))).blockingFirst();
        // Pausing, stopping, restarting and resuming shows home again, and that is when it looks
        // for unsent examinations.
        app.controller.pause().stop();
        app.controller.restart().resume();
        assertTrue(AppSession.waitUntil(() -> binding.spacerView.getVisibility() == View.VISIBLE));
    }
}
