/*
 * Ends the app's process in simulation by running the application's onCreate again, then logs in
 * and answers the prompt about an unfinished examination that the dashboard shows. The tests reuse
 * the PatientJobTest and PreparationJobTest helpers to reach a state, restart, and then read the
 * rebuilt graph through AppSession.graph to check what was kept or dropped: the flow's screen, the
 * selected patient, the confirmations and the attached matrix. The third test drives
 * RestoreService by hand, calling onTaskRemoved and onDestroy as the system would after the app is
 * removed from recents.
 */
package eu.ixnerex.brasterandroid.ui.examination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;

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
import eu.ixnerex.brasterandroid.examination.matrix.CurrentlyAttachedMatrixHolder;
import eu.ixnerex.brasterandroid.session.RestoreService;
import eu.ixnerex.brasterandroid.ui.examination.preparation.ExaminationPreparationActivity;
import eu.ixnerex.brasterandroid.ui.examination.searchpatient.ExaminationPatientSearchActivity;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.SelectMatrixActivity;
import eu.ixnerex.Foil;
import eu.ixnerex.a.protocol.SystemState;
import eu.ixnerex.stubs.device.CameraStandIn;

/**
 * Job 11: an examination interrupted in its preparation (the app's process ended) is offered on the
 * next start; resuming goes on at the step where it stopped with the stored patient, deleting starts
 * over. An examination the user ended is not offered.
 */
@RunWith(RobolectricTestRunner.class)
public class RestoreJobTest {
    private final AppSession app = new AppSession();
    /**
     * Assigned only by the tests that connect to a camera, so stopServer checks it for null.
     */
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
        // The tracker and Timber's planted trees are cleared first, so that running onCreate again
        // does not leave the old listeners and loggers beside the new ones.
        application.unregisterActivityLifecycleCallbacks(application.backgroundActivityTracker);
        timber.log.Timber.uprootAll();
        // Running onCreate again on the same application object is what makes the next start build
        // its graph anew.
        application.onCreate();
    }

    /** Starts the app again from the launcher, logs in, presses start and answers the restore prompt. */
    private Activity startAgainAndAnswer(int button) throws Exception {
        endProcess();
        Activity dashboard = StartExaminationJobTest.logInAndStart(app).getActivity();
        String offered = dashboard.getString(R.string.unfinished_examination_header);
        // The prompt must appear before any button is pressed, so a start that finds no unfinished
        // examination fails here.
        assertTrue(AppSession.waitUntil(() -> StartExaminationJobTest.shows(dashboard.getWindow().getDecorView(), offered)));
        // The tests pass the positive button to resume and the negative one to delete.
        dashboard.findViewById(button).performClick();
        assertTrue(AppSession.waitUntil(() -> shadowOf(dashboard).peekNextStartedActivity() != null));
        return dashboard;
    }

    @Test
    public void interruptedExaminationIsResumedAtItsStepOrDeleted() throws Exception {
        ExaminationPatientSearchActivity search = PreparationJobTest.patientPicked(app);
        camera = PreparationJobTest.startedCamera(app);
        ExaminationPreparationActivity preparation = PreparationJobTest.preparationAfterConnecting(search);
        // The preparation is left at the survey, the step the resume must return to.
        PreparationJobTest.throughTheTutorial(preparation, ExaminationPreparationActivity.getBinding(preparation));

        // Resume: the preparation goes on at the survey, where it stopped (the contraindications, the personal data and the
        // acclimatization are not asked again), with the patient chosen before.
        Activity dashboard = startAgainAndAnswer(R.id.dialog_button_positive);
        ExaminationPreparationActivity resumed = AppSession.startedActivity(dashboard, ExaminationPreparationActivity.class);
        ActivityExaminationPreparationBinding screens = ExaminationPreparationActivity.getBinding(resumed);
        assertTrue(AppSession.waitUntil(() -> screens.questionRootContainer.isShown()));
        // The contraindications must not be asked again on the resumed screen.
        assertFalse(screens.preparationContraindication.getRoot().isShown());
        ExaminationIngredientsRepository ingredients = AppSession.graph("examinationIngredientsRepositoryProvider");
        // P-1 is the patient that patientPicked selected before the restart.
        assertEquals("P-1", ingredients.observeSelectedPatient().blockingFirst().getExternalPatientId());

        // Delete: the flow starts over at the patient search, the patient and the preparation's answers are dropped.
        dashboard = startAgainAndAnswer(R.id.dialog_button_negative);
        assertEquals(ExaminationPatientSearchActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        ExaminationFlow flow = AppSession.graph("examinationFlowProvider");
        assertEquals(Screen.PATIENT_SEARCH, flow.currentState().blockingFirst());
        // Read from the graph again, so the check sees the objects built by the latest start.
        ingredients = AppSession.graph("examinationIngredientsRepositoryProvider");
        // isEmpty().blockingGet() is true only when no selected patient is emitted at all.
        assertTrue(ingredients.observeSelectedPatient().isEmpty().blockingGet());
        assertFalse(ingredients.readContraindicationConfirmed());
    }

    /** An examination the user ended (the close button) is not offered for restore on the next start. */
    @Test
    public void examinationTheUserClosedIsNotOffered() throws Exception {
        ExaminationPatientSearchActivity search = PatientJobTest.patientSearch(app);
        // The toolbar's close button (the screen's only image button) ends the examination.
        android.view.ViewGroup toolbar = search.findViewById(R.id.toolbar_container);
        // Every ImageButton child is clicked; the test relies on the close button being the only
        // one.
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
        // With the examination closed, the start goes straight to the patient search and no
        // unfinished-examination header shows.
        assertFalse(StartExaminationJobTest.shows(dashboard.getWindow().getDecorView(), dashboard.getString(R.string.unfinished_examination_header)));
    }

    /**
     * The app is removed from recents in the matrix selection: the service it started for the examination ends it (sync
     * back on, the camera shut down), and the examination resumed on the next start reconnects to the camera and goes on.
     */
    @Test
    public void matrixSelectionRemovedFromRecentsIsResumedOnTheCamera() throws Exception {
        // Switched on first, so that the assertions below can see the examination turn it off and
        // the service's end turn it back on.
        ContentResolver.setMasterSyncAutomatically(true);
        camera = PreparationJobTest.startedCamera(app); // its tokens on the server before the login, whose sync stores them
        ExaminationPatientSearchActivity search = PreparationJobTest.patientPicked(app);
        ExaminationPreparationActivity preparation = PreparationJobTest.preparationAfterConnecting(search);
        ActivityExaminationPreparationBinding screens = ExaminationPreparationActivity.getBinding(preparation);
        PreparationJobTest.throughTheTutorial(preparation, screens);
        PreparationJobTest.answerSurvey(preparation, screens);
        assertTrue(AppSession.waitUntil(() -> screens.surveySuccessView.isShown()));
        preparation.findViewById(R.id.acclimatization_success_next_button).performClick();
        assertTrue(AppSession.waitUntil(() -> shadowOf(preparation).peekNextStartedActivity() != null));
        AppSession.startedActivity(preparation, SelectMatrixActivity.class);
        // Sync must be off while the matrix selection runs.
        assertFalse(ContentResolver.getMasterSyncAutomatically());

        // Removed from recents: Android stops the service that stopped itself.
        RestoreService[] service = new RestoreService[1];
        assertTrue(AppSession.waitUntil(() -> (service[0] = AppSession.startedService(RestoreService.class)) != null));
        // onTaskRemoved is called as the system would on a removal from recents, and the service
        // must stop itself in it.
        service[0].onTaskRemoved(new Intent());
        assertTrue(shadowOf(service[0]).isStoppedBySelf());
        // Robolectric only records stopSelf and does not destroy the service, so onDestroy is
        // called by hand; sync must be on again after it.
        service[0].onDestroy();
        assertTrue(ContentResolver.getMasterSyncAutomatically());
        // Integer.valueOf(1).equals is false on a null reading, so the wait goes on until the
        // camera holds 1 for SHUTDOWN.
        assertTrue(AppSession.waitUntil(() -> Integer.valueOf(1).equals(camera.get(SystemState.SHUTDOWN))));

        // Resume: the matrix selection reconnects to the camera and verifies the matrix attached. The matrix left on it
        // from the skin shows dark, is not recognised and is said not to be mounted correctly ("No"): mounted again, it goes on.
        Activity dashboard = startAgainAndAnswer(R.id.dialog_button_positive);
        SelectMatrixActivity resumed = AppSession.startedActivity(dashboard, SelectMatrixActivity.class);
        // A matrix is attached and cooled before the matrix screen's tutorial is left.
        camera.attachMatrix(40, 200, 40);
        camera.coolMatrix();
        resumed.findViewById(R.id.tutorial_skip_button).performClick();
        ExaminationJobTest.press(resumed, R.id.select_matrix_tutorial_next_button);
        // The answer No to the mounting question leads to mounting the matrix again.
        ExaminationJobTest.press(resumed, R.id.matrix_incorrectly_mounted_negative_button);
        camera.attachMatrix(40, 200, 40);
        ExaminationJobTest.press(resumed, R.id.reattach_matrix_positive_button);
        ExaminationJobTest.press(resumed, R.id.button); // the right breast's info
        CurrentlyAttachedMatrixHolder attached = AppSession.graph("currentlyAttachedMatrixHolderProvider");
        // The wait ends once the holder reports the green foil for the matrix mounted again.
        assertTrue(AppSession.waitUntil(() -> attached.getAttachedMatrix() == Foil.GREEN));
    }
}
