package eu.ixnerex.brasterandroid.ui.examination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import eu.ixnerex.brasterandroid.AppSession;
import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.examination.Screen;
import eu.ixnerex.brasterandroid.ui.connection.DeviceConnectionActivity;
import eu.ixnerex.brasterandroid.ui.examination.searchpatient.ExaminationPatientSearchActivity;

/**
 * Job 11: an examination interrupted after the patient was chosen (the app's process ended) is
 * offered on the next start; resuming goes on at the stored step with the stored patient, deleting
 * starts over. An examination the user ended is not offered.
 */
@RunWith(RobolectricTestRunner.class)
public class RestoreJobTest {
    private final AppSession app = new AppSession();

    @Before
    public void startServer() throws Exception {
        app.start();
        StartExaminationJobTest.freeSpace(4096);
    }

    @After
    public void stopServer() {
        app.stop();
    }

    /** The app's process ends: what it kept in memory is gone, the next start builds its graph anew. */
    private static void endProcess() {
        IxnerexApplication application = (IxnerexApplication) RuntimeEnvironment.getApplication();
        application.unregisterActivityLifecycleCallbacks(application.backgroundActivityTracker);
        timber.log.Timber.uprootAll();
        application.onCreate();
    }

    /** Starts the app again from the launcher, logs in, presses start and answers the restore prompt. */
    private Activity startAgainAndAnswer(int button) throws Exception {
        endProcess();
        Activity dashboard = StartExaminationJobTest.logInAndStart(app).getActivity();
        String offered = dashboard.getString(R.string.unfinished_examination_header);
        assertTrue(AppSession.waitUntil(() -> StartExaminationJobTest.shows(dashboard.getWindow().getDecorView(), offered)));
        dashboard.findViewById(button).performClick();
        assertTrue(AppSession.waitUntil(() -> shadowOf(dashboard).peekNextStartedActivity() != null));
        return dashboard;
    }

    @Test
    public void interruptedExaminationIsResumedAtItsStepOrDeleted() throws Exception {
        StartExaminationJobTest.callServer(app, "POST", "mobileapi/patients",
                "{\"externalPatientId\":\"P-1\",\"birthDate\":\"1970-05-01\",\"unitId\":1,\"documentLanguage\":{\"code\":\"en\"}}");
        ExaminationPatientSearchActivity search = PatientJobTest.patientSearch(app);
        ((EditText) search.findViewById(R.id.external_patient_id)).setText("P-1");
        search.findViewById(R.id.search_patient_button).performClick();
        PatientJobTest.animate();
        RecyclerView list = search.findViewById(R.id.patient_list);
        assertTrue(AppSession.waitUntil(() -> StartExaminationJobTest.shows(list, search.getString(R.string.patient_card_id, "P-1"))));
        list.getChildAt(0).performClick();
        search.findViewById(R.id.search_patient_continue_button).performClick();
        assertTrue(AppSession.waitUntil(() -> shadowOf(search).peekNextStartedActivity() != null));

        // Resume: the flow goes on at the camera connection, with the patient chosen before.
        Activity dashboard = startAgainAndAnswer(R.id.dialog_button_positive);
        assertEquals(DeviceConnectionActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        ExaminationIngredientsRepository ingredients = AppSession.graph("examinationIngredientsRepositoryProvider");
        assertEquals("P-1", ingredients.observeSelectedPatient().blockingFirst().getExternalPatientId());

        // Delete: the flow starts over at the patient search, the patient is dropped.
        dashboard = startAgainAndAnswer(R.id.dialog_button_negative);
        assertEquals(ExaminationPatientSearchActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        ExaminationFlow flow = AppSession.graph("examinationFlowProvider");
        assertEquals(Screen.PATIENT_SEARCH, flow.currentState().blockingFirst());
        ingredients = AppSession.graph("examinationIngredientsRepositoryProvider");
        assertTrue(ingredients.observeSelectedPatient().isEmpty().blockingGet());
    }

    /** An examination the user ended (the close button) is not offered for restore on the next start. */
    @Test
    public void examinationTheUserClosedIsNotOffered() throws Exception {
        ExaminationPatientSearchActivity search = PatientJobTest.patientSearch(app);
        // The toolbar's close button (the screen's only image button) ends the examination.
        android.view.ViewGroup toolbar = (android.view.ViewGroup) search.findViewById(R.id.toolbar_container).getParent();
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(AppSession.waitUntil(search::isFinishing));

        endProcess();
        Activity dashboard = StartExaminationJobTest.logInAndStart(app).getActivity();
        assertTrue(AppSession.waitUntil(() -> shadowOf(dashboard).peekNextStartedActivity() != null));
        assertEquals(ExaminationPatientSearchActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        assertFalse(StartExaminationJobTest.shows(dashboard.getWindow().getDecorView(), dashboard.getString(R.string.unfinished_examination_header)));
    }
}
