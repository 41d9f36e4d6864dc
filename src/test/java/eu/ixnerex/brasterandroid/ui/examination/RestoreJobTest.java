package eu.ixnerex.brasterandroid.ui.examination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import eu.ixnerex.brasterandroid.AppSession;
import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.databinding.ActivityExaminationPreparationBinding;
import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.examination.Screen;
import eu.ixnerex.brasterandroid.ui.examination.preparation.ExaminationPreparationActivity;
import eu.ixnerex.brasterandroid.ui.examination.searchpatient.ExaminationPatientSearchActivity;
import eu.ixnerex.stubs.device.CameraStandIn;

/**
 * Job 11: an examination interrupted in its preparation (the app's process ended) is offered on the
 * next start; resuming goes on at the step where it stopped with the stored patient, deleting starts
 * over. An examination the user ended is not offered.
 */
@RunWith(RobolectricTestRunner.class)
public class RestoreJobTest {
    private final AppSession app = new AppSession();
    private CameraStandIn camera;

    @Before
    public void startServer() throws Exception {
        app.start();
        StartExaminationJobTest.freeSpace(4096);
    }

    @After
    public void stopServer() throws Exception {
        app.stop();
        if (camera != null) {
            camera.stop();
        }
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
        ExaminationPatientSearchActivity search = PreparationJobTest.patientPicked(app);
        camera = PreparationJobTest.startedCamera(app);
        ExaminationPreparationActivity preparation = PreparationJobTest.preparationAfterConnecting(search);
        PreparationJobTest.throughTheTutorial(preparation, ExaminationPreparationActivity.getBinding(preparation));

        // Resume: the preparation goes on at the survey, where it stopped (the contraindications, the personal data and the
        // acclimatization are not asked again), with the patient chosen before.
        Activity dashboard = startAgainAndAnswer(R.id.dialog_button_positive);
        ExaminationPreparationActivity resumed = AppSession.startedActivity(dashboard, ExaminationPreparationActivity.class);
        ActivityExaminationPreparationBinding screens = ExaminationPreparationActivity.getBinding(resumed);
        assertTrue(AppSession.waitUntil(() -> screens.questionRootContainer.isShown()));
        assertFalse(screens.preparationContraindication.getRoot().isShown());
        ExaminationIngredientsRepository ingredients = AppSession.graph("examinationIngredientsRepositoryProvider");
        assertEquals("P-1", ingredients.observeSelectedPatient().blockingFirst().getExternalPatientId());

        // Delete: the flow starts over at the patient search, the patient and the preparation's answers are dropped.
        dashboard = startAgainAndAnswer(R.id.dialog_button_negative);
        assertEquals(ExaminationPatientSearchActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        ExaminationFlow flow = AppSession.graph("examinationFlowProvider");
        assertEquals(Screen.PATIENT_SEARCH, flow.currentState().blockingFirst());
        ingredients = AppSession.graph("examinationIngredientsRepositoryProvider");
        assertTrue(ingredients.observeSelectedPatient().isEmpty().blockingGet());
        assertFalse(ingredients.readContraindicationConfirmed());
    }

    /** An examination the user ended (the close button) is not offered for restore on the next start. */
    @Test
    public void examinationTheUserClosedIsNotOffered() throws Exception {
        ExaminationPatientSearchActivity search = PatientJobTest.patientSearch(app);
        // The toolbar's close button (the screen's only image button) ends the examination.
        android.view.ViewGroup toolbar = search.findViewById(R.id.toolbar_container);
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
