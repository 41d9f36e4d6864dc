/*
 * Drives the app's examination flow end to end against an in-process session (AppSession, with its
 * stub server) and a simulated camera (CameraStandIn). Each test sets its flags, reaches the
 * matrix selection through matrixSelection, then presses buttons screen by screen, handing over
 * from one activity to the next with moveOn. The camera and a heartbeat thread are created during
 * the test, and stop tears them down before the session. press and touch wait for a visible,
 * clickable view by id. touchdown waits until the device is armed, then presses the camera and
 * waits for it to pause.
 */
package eu.ixnerex.brasterandroid.ui.examination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import eu.ixnerex.brasterandroid.AppSession;
import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.examination.definition.BreastDefinition;
import eu.ixnerex.brasterandroid.examination.definition.TouchdownDefinition;
import eu.ixnerex.brasterandroid.examination.touchdown.ExaminationTouchdownModel;
import eu.ixnerex.brasterandroid.examination.touchdown.TouchdownRepositoryImpl;
import eu.ixnerex.brasterandroid.examination2.ExaminationPackageRepository;
import eu.ixnerex.brasterandroid.sync.UnsentExaminationStore;
import eu.ixnerex.brasterandroid.touchdown.impl.TouchdownLayoutProviderFactory;
import eu.ixnerex.brasterandroid.ui.examination.preparation.ExaminationPreparationActivity;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.SelectMatrixActivity;
import eu.ixnerex.brasterandroid.ui.examination.success.ExaminationSuccessActivity;
import eu.ixnerex.brasterandroid.ui.examination.theexamination.TheExaminationActivity;
import eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial.TheExaminationTutorialActivity;
import eu.ixnerex.DirtLevel;
import eu.ixnerex.Foil;
import eu.ixnerex.a.protocol.SystemState;
import eu.ixnerex.device.DeviceState;
import eu.ixnerex.stubs.device.CameraStandIn;

/** Jobs 9 and 10: a professional user from the app's start (login, patient, camera, preparation) through the matrix selection, the examination tutorial and the examination to its success screen. */
@RunWith(RobolectricTestRunner.class)
public class ExaminationJobTest {
    /**
     * JUnit builds a new instance for each test, so every test gets a fresh session.
     */
    private final AppSession app = new AppSession();
    /**
     * Null until matrixSelection starts the camera; stop checks for null because a test can fail
     * before that.
     */
    private CameraStandIn camera;
    /**
     * Null until matrixSelection starts it; stop interrupts it only when it exists.
     */
    private Thread heartbeat;
    /** The camera's tokens reach the server only after the login. */
    private boolean tokensAfterLogin;
    /** The user is a consumer: the home screen's start opens the connection (she picks no patient). */
    private boolean consumer;

    @Before
    public void start() throws Exception {
        // The session starts before each test, so every test begins from the app's start.
        app.start();
    }

    @After
    public void stop() throws Exception {
        // The heartbeat is interrupted before the camera stops; a last call on the stopped camera
        // would throw, and the thread's catch ends it quietly.
        if (heartbeat != null) {
            heartbeat.interrupt();
        }
        if (camera != null) {
            camera.stop();
        }
        // The session stops last, after its camera and the thread that beats it.
        app.stop();
    }

    /** From the app's start: a patient picked, the camera connected over Wi-Fi and beating, the preparation done, the matrix selection opened. */
    private org.robolectric.android.controller.ActivityController<SelectMatrixActivity> matrixSelection() throws Exception {
        // The camera's tokens are on the server before the login, whose sync stores them.
        if (!tokensAfterLogin) camera = PreparationJobTest.startedCamera(app);
        StartExaminationJobTest.freeSpace(4096);
        // A consumer starts from the home screen without a patient; anyone else picks a patient in
        // the search. Either way, search is the activity that starts the next screen.
        android.app.Activity search = consumer ? StartExaminationJobTest.logInAndStart(app).getActivity() : PreparationJobTest.patientPicked(app);
        // Peeking leaves the started intent queued, so the next step can still take it.
        assertTrue(AppSession.waitUntil(() -> shadowOf(search).peekNextStartedActivity() != null));
        app.controller.pause().stop(); // the home screen, covered by the examination's screens
        // With tokensAfterLogin the camera starts only now, after the login's sync has stored the
        // device without its tokens.
        if (tokensAfterLogin) camera = PreparationJobTest.startedCamera(app);
        // The camera's heartbeat, as the device sends it while it is on.
        heartbeat = new Thread(() -> {
            try {
                // The interrupt from stop either fails this check or, during the sleep, throws
                // InterruptedException, which the catch below absorbs.
                while (!Thread.interrupted()) {
                    camera.heartbeat();
                    Thread.sleep(1000);
                }
            } catch (Exception stopped) {
                // the test is over
            }
        });
        // As a daemon, a thread left running never keeps the JVM from exiting.
        heartbeat.setDaemon(true);
        heartbeat.start();
        ExaminationPreparationActivity preparation = PreparationJobTest.preparationAfterConnecting(search);
        // The tutorial and the survey both work through the same preparation binding, and the
        // tutorial must come first.
        PreparationJobTest.throughTheTutorial(preparation, ExaminationPreparationActivity.getBinding(preparation));
        PreparationJobTest.answerSurvey(preparation, ExaminationPreparationActivity.getBinding(preparation));
        press(preparation, R.id.acclimatization_success_next_button);
        assertTrue(AppSession.waitUntil(() -> shadowOf(preparation).peekNextStartedActivity() != null));
        // Robolectric does not launch started activities itself, so the selection is built from
        // the intent the preparation queued; setup runs it through create, start and resume.
        return Robolectric.buildActivity(SelectMatrixActivity.class, shadowOf(preparation).getNextStartedActivity()).setup();
    }

    /** The matrix selection with the green matrix (its tutorial, a touchdown on each breast, its summary), then the examination tutorial skipped: the examination opens. */
    private org.robolectric.android.controller.ActivityController<TheExaminationActivity> examinationAfterTheMatrixSelection() throws Exception {
        org.robolectric.android.controller.ActivityController<SelectMatrixActivity> selectScreen = matrixSelection();
        SelectMatrixActivity select = selectScreen.get();
        IxnerexApplication application = (IxnerexApplication) select.getApplication();
        // The same green matrix as in the professional test, so the verification passes.
        camera.attachMatrix(40, 200, 40);
        // Only a consumer gets the prompt and the multi-page tutorial; a professional user gets
        // the single-page tutorial directly.
        if (consumer) {
            // Her tutorials: the prompt whether to show them again closed, the tutorial skipped to its last page's button.
            press(select, R.id.dialog_button_negative);
            press(select, R.id.tutorial_skip_button);
        }
        press(select, R.id.select_matrix_tutorial_next_button);
        press(select, R.id.button);
        // The matrix is cooled before the first touchdown, whose wait for the armed state follows
        // the cooldown check.
        camera.coolMatrix();
        touchdown(application);
        press(select, R.id.button);
        touchdown(application);
        press(select, R.id.button);
        // The summary's button finishes the selection, and the examination's tutorial opens next.
        org.robolectric.android.controller.ActivityController<TheExaminationTutorialActivity> tutorial = moveOn(selectScreen, TheExaminationTutorialActivity.class);
        // The consumer gets the show-again prompt before the tutorial as well.
        if (consumer) press(tutorial.get(), R.id.dialog_button_negative);
        press(tutorial.get(), R.id.tutorial_skip_button);
        press(tutorial.get(), R.id.select_matrix_tutorial_next_button);
        // Skipped to its last page, the tutorial's next button opens the examination, which is
        // handed back to the caller.
        return moveOn(tutorial, TheExaminationActivity.class);
    }

    @Test
    public void examinationOfAProfessionalUserFromTheStartToSuccess() throws Exception {
        // Sync is switched on at the start, so the later check that it is on again after the
        // examination means something.
        android.content.ContentResolver.setMasterSyncAutomatically(true);
        // The server grants one examination; after the send, the count left is checked to be zero.
        app.server.grantExaminations(1, 0);
        org.robolectric.android.controller.ActivityController<SelectMatrixActivity> selectScreen = matrixSelection();
        SelectMatrixActivity select = selectScreen.get();
        IxnerexApplication application = (IxnerexApplication) select.getApplication();
        // Objects are taken from the app's dependency graph by provider name, so the test reads
        // the same instances the screens use.
        ExaminationIngredientsRepository ingredients = AppSession.graph("examinationIngredientsRepositoryProvider");
        camera.attachMatrix(40, 200, 40); // the green matrix the tutorial names
        // The matrix selection tutorial, one page for a professional user: its button.
        press(select, R.id.select_matrix_tutorial_next_button);
        // The matrix on the camera is verified (its frame through the CV library); the right breast's info follows: its OK.
        press(select, R.id.button);
        eu.ixnerex.brasterandroid.examination.matrix.CurrentlyAttachedMatrixHolder attached = AppSession.graph("currentlyAttachedMatrixHolderProvider");
        assertEquals(Foil.GREEN, attached.getAttachedMatrix());
        // blockingFirst waits for the first dirt level emitted.
        assertEquals(DirtLevel.DIRT_DECISION_CLEAN, ingredients.observeDirtLevel().blockingFirst());
        // The matrix selection's touchdown on each breast: the matrix cools down off the skin, the cooldown's black-frame
        // check passes, the camera is armed, and the examiner presses it onto the skin.
        camera.coolMatrix();
        touchdown(application);
        press(select, R.id.button); // the left breast's info
        touchdown(application);
        // The matrix selection's summary: its button moves the flow on to the examination, which opens with its tutorial.
        press(select, R.id.button);
        org.robolectric.android.controller.ActivityController<TheExaminationTutorialActivity> tutorial = moveOn(selectScreen, TheExaminationTutorialActivity.class);
        press(tutorial.get(), R.id.tutorial_skip_button);
        press(tutorial.get(), R.id.select_matrix_tutorial_next_button);
        org.robolectric.android.controller.ActivityController<TheExaminationActivity> examination = moveOn(tutorial, TheExaminationActivity.class);
        // Each breast's info, then each of its touchdowns, in the layout's order for the patient's breast size; each touchdown's frames are stored.
        TouchdownRepositoryImpl touchdowns = AppSession.graph("touchdownRepositoryProvider");
        // expected is built from the layout and stored from the repository; both hold "breast
        // quadrant" keys, so comparing them checks both the set and the order of the touchdowns.
        List<String> expected = new ArrayList<>(), stored = new ArrayList<>();
        for (BreastDefinition breast : TouchdownLayoutProviderFactory.create().layoutFor(ingredients.observePatient().blockingFirst().getBreastSize().toCupSize()).getBreasts()) {
            press(examination.get(), R.id.button);
            for (TouchdownDefinition touchdown : breast.getTouchdowns()) {
                expected.add(breast.getBreast() + " " + touchdown.getQuadrant());
                touchdown(application);
                // The touchdown is stored asynchronously, so the test polls until the repository's
                // count matches the number of touchdowns made so far.
                assertTrue("stored", AppSession.waitUntil(() -> touchdowns.getTouchdowns().count().blockingGet() == expected.size()));
                for (ExaminationTouchdownModel done : touchdowns.getTouchdowns().toList().blockingGet()) {
                    // Only keys not yet seen are added, so stored grows by at most one per
                    // touchdown, in the order the keys are first found.
                    if (!stored.contains(done.getBreast() + " " + done.getQuadrant())) {
                        stored.add(done.getBreast() + " " + done.getQuadrant());
                    }
                }
            }
        }
        assertEquals(expected, stored);
        // Six touchdowns: three a breast for this patient's layout.
        assertEquals(6, stored.size());
        // The examination is checked and its package written; the success screen saves it as unsent and offers to send it now or later.
        ExaminationSuccessActivity success = moveOn(examination, ExaminationSuccessActivity.class).get();
        UnsentExaminationStore unsent = AppSession.graph("unsentExaminationStoreProvider");
        // Exactly one unsent examination must appear. Its package path must name a real file,
        // which is decrypted further down.
        assertTrue("saved", AppSession.waitUntil(() -> unsent.findAll().count().blockingGet() == 1));
        java.io.File saved = new java.io.File(unsent.findAll().blockingFirst().getExaminationPackage().getPackagePath());
        assertTrue(saved.isFile());
        ExaminationPackageRepository pending = AppSession.graph("examinationPackageRepositoryProvider");
        // The pending package holds nothing once the success screen has saved the examination.
        assertTrue(pending.getExaminationPackage().isEmpty().blockingGet());
        assertTrue("success shown", AppSession.waitUntil(() -> success.getString(R.string.examination_success_header).contentEquals(((TextView) success.findViewById(R.id.success_header)).getText())));
        // Send later finishes the success screen without opening another, and the home screen
        // resumes.
        backHome(success, R.id.send_later_button);
        // The examination is ended (sync back on): the home screen's start opens a new one, no unfinished one is offered.
        assertTrue(android.content.ContentResolver.getMasterSyncAutomatically());
        android.app.Activity dashboard = app.controller.get();
        ((android.view.View) app.waitForContent(eu.ixnerex.brasterandroid.ui.dashboard.SynchronizationFragment.class).getView().findViewById(R.id.image).getParent()).performClick();
        assertTrue(AppSession.waitUntil(() -> shadowOf(dashboard).peekNextStartedActivity() != null));
        // A new examination starts at the patient search, not at an unfinished examination.
        assertEquals(eu.ixnerex.brasterandroid.ui.examination.searchpatient.ExaminationPatientSearchActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        // Sent from my examinations (its patient chosen, its send opens the summary): the server is down at the first
        // send, and the retry sends it: the server holds the app's package byte for byte, one examination fewer is left.
        byte[] tarball = AppSession.<com.facebook.crypto.Crypto>graph("cipherProvider").decrypt(java.nio.file.Files.readAllBytes(saved.toPath()),
                com.facebook.crypto.Entity.create("examination-package"));
        eu.ixnerex.brasterandroid.ui.sending.SendingJobTest.confirmAndSend(eu.ixnerex.brasterandroid.ui.sending.SendingJobTest.pressSendOnFirstUnsent(app), app);
        org.junit.Assert.assertArrayEquals(tarball, app.server.uploadedPackage(2)); // the patient is the server's first row
        // The upload used the one granted examination, so none is left.
        assertEquals(0, app.server.examinationsAvailable());
    }

    /** The lens sees nothing for the examination's touchdowns: its check fails, Retry leads to the failed check's screen, whose OK ends the examination as Cancel does. */
    @Test
    public void aFailedExaminationCheckIsEndedByItsOk() throws Exception {
        // One examination is granted, as in the successful flow.
        app.server.grantExaminations(1, 0);
        TheExaminationActivity examination = examinationAfterTheMatrixSelection().get();
        IxnerexApplication application = (IxnerexApplication) examination.getApplication();
        camera.attachMatrix(0, 0, 0); // every image black
        // Two breasts with three touchdowns each. touchdown still waits for armed and paused, so
        // the camera captures the black images.
        for (int breast = 0; breast < 2; breast++) {
            press(examination, R.id.button);
            for (int i = 0; i < 3; i++) touchdown(application);
        }
        android.view.View screen = examination.getWindow().getDecorView();
        // The failed check shows its dialog; the test polls the decor view for its title text.
        assertTrue(AppSession.waitUntil(() -> StartExaminationJobTest.shows(screen, examination.getString(R.string.touchdown_preconditions_failure_title))));
        touch(examination, R.id.dialog_button_positive); // Retry
        // After Retry, the limit question shows and the failure dialog is gone, both at once.
        assertTrue(AppSession.waitUntil(() -> StartExaminationJobTest.shows(screen, examination.getString(R.string.cellular_question_disable_limit))
                && !StartExaminationJobTest.shows(screen, examination.getString(R.string.touchdown_preconditions_failure_title))));
        touch(examination, R.id.dialog_button_negative); // No limit
        // Refusing the limit leads to the failed check's screen.
        assertTrue(AppSession.waitUntil(() -> StartExaminationJobTest.shows(screen, examination.getString(R.string.examination_check_fail_title))));
        // getNextStartedActivity removes each queued intent. Draining them here means the null
        // check after OK sees only what OK itself started.
        while (shadowOf(examination).getNextStartedActivity() != null) { } // the screens started before, all shown
        touch(examination, R.id.cancelButton); // OK
        // OK finishes the examination without starting another screen.
        assertTrue("examination ended", AppSession.waitUntil(examination::isFinishing));
        assertEquals(null, shadowOf(examination).getNextStartedActivity());
        // The home screen was stopped under the examination's screens and is brought back as
        // Android would.
        app.controller.restart().resume();
        android.app.Activity dashboard = app.controller.get();
        // The start control is touched at its screen position rather than clicked.
        AppSession.touch((android.view.View) app.waitForContent(eu.ixnerex.brasterandroid.ui.dashboard.SynchronizationFragment.class).getView().findViewById(R.id.image).getParent());
        assertTrue(AppSession.waitUntil(() -> shadowOf(dashboard).peekNextStartedActivity() != null));
        assertEquals(eu.ixnerex.brasterandroid.ui.examination.searchpatient.ExaminationPatientSearchActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        // The ended examination is not offered as unfinished.
        assertTrue(!StartExaminationJobTest.shows(dashboard.getWindow().getDecorView(), dashboard.getString(R.string.unfinished_examination_header)));
    }

    /** A consumer, breast size 4 in her profile, from the home screen's start: the connection (no patient), her preparation and survey, the matrix selection and her touchdowns to the success screen; sent later, it shows in her my examinations as sent. */
    @Test
    public void examinationOfAConsumerFromTheStartToSuccess() throws Exception {
        // The server reports the consumer product line and her breast size before the login reads
        // them.
        app.server.setProductLine("CONSUMER", null);
        app.server.setBreastSize(4);
        app.server.grantExaminations(1, 0);
        // Set before matrixSelection, which reads it to choose the home screen's start over the
        // patient search.
        consumer = true;
        org.robolectric.android.controller.ActivityController<TheExaminationActivity> examination = examinationAfterTheMatrixSelection();
        IxnerexApplication application = (IxnerexApplication) examination.get().getApplication();
        // Each breast's info, then its touchdowns in the layout for her profile's breast size (five a breast); each one's frames are stored.
        ExaminationIngredientsRepository ingredients = AppSession.graph("examinationIngredientsRepositoryProvider");
        TouchdownRepositoryImpl touchdowns = AppSession.graph("touchdownRepositoryProvider");
        // A one-element array, so the polling lambda can read the running count.
        int[] done = {0};
        for (BreastDefinition breast : TouchdownLayoutProviderFactory.create().layoutFor(ingredients.observePatient().blockingFirst().getBreastSize().toCupSize()).getBreasts()) {
            press(examination.get(), R.id.button);
            for (TouchdownDefinition touchdown : breast.getTouchdowns()) {
                touchdown(application);
                done[0]++;
                // Each touchdown's frames must be stored before the next touchdown, so the count
                // is polled after every one.
                assertTrue("stored", AppSession.waitUntil(() -> touchdowns.getTouchdowns().count().blockingGet() == done[0]));
            }
        }
        // Ten touchdowns: five a breast for breast size 4.
        assertEquals(10, done[0]);
        ExaminationSuccessActivity success = moveOn(examination, ExaminationSuccessActivity.class).get();
        UnsentExaminationStore unsent = AppSession.graph("unsentExaminationStoreProvider");
        assertTrue("saved", AppSession.waitUntil(() -> unsent.findAll().count().blockingGet() == 1));
        assertTrue("success shown", AppSession.waitUntil(() -> success.getString(R.string.examination_success_header).contentEquals(((TextView) success.findViewById(R.id.success_header)).getText())));
        // Sent later from my examinations (no patient to choose: its send opens the summary), it shows there as sent.
        backHome(success, R.id.send_later_button);
        // This overload takes no app; the professional test passes the app to its overload.
        eu.ixnerex.brasterandroid.ui.sending.SendingJobTest.confirmAndSend(eu.ixnerex.brasterandroid.ui.sending.SendingJobTest.pressSendOnFirstUnsent(app));
        androidx.recyclerview.widget.RecyclerView mine = eu.ixnerex.brasterandroid.ui.sending.SendingJobTest.myExaminations(app);
        // The first row of my examinations is the sent group's header.
        assertEquals(success.getString(R.string.examination_list_sent_group_header), ((TextView) mine.getChildAt(0).findViewById(R.id.header_text)).getText().toString());
        // The second row, her examination, shows the past_ex_unavailable_status text.
        assertEquals(success.getString(R.string.past_ex_unavailable_status), ((TextView) mine.getChildAt(1).findViewById(R.id.examination_item_status)).getText().toString());
    }

    /** A matrix of another colour than the one asked for, said to be mounted correctly ("Yes"), then said not to be the one asked for: the change-matrix instruction names it, and once it is attached the selection goes on. */
    @Test
    public void aWrongMatrixSaidToBeMountedCorrectlyIsChangedForTheOneAskedFor() throws Exception {
        SelectMatrixActivity select = matrixSelection().get();
        // The matrix is attached before the tutorial's button, which starts the verification
        // against these frames.
        camera.attachMatrix(200, 40, 40); // a red matrix
        press(select, R.id.select_matrix_tutorial_next_button);
        press(select, R.id.matrix_incorrectly_mounted_positive_button);
        press(select, R.id.make_sure_correct_matrix_is_attached_negative_button);
        // Saying it is not the one asked for leads to the change-matrix instruction.
        assertTrue(AppSession.waitUntil(() -> select.findViewById(R.id.change_matrix).isShown()));
        // The title is formatted with the green foil's value, so it names the matrix that was
        // asked for.
        assertEquals(select.getString(R.string.select_matrix_verification_change_matrix, Foil.GREEN.getValue()),
                ((TextView) select.findViewById(R.id.change_matrix).findViewById(R.id.dialog_title)).getText().toString());
        // The green matrix attached, the matrix is verified again and the right breast's info follows.
        camera.attachMatrix(40, 200, 40);
        // The green matrix is attached before the positive button, so the repeated verification
        // sees it.
        press(select, R.id.change_matrix_positive_button);
        press(select, R.id.button);
        eu.ixnerex.brasterandroid.examination.matrix.CurrentlyAttachedMatrixHolder attached = AppSession.graph("currentlyAttachedMatrixHolderProvider");
        // The attached matrix is now the green one the selection asked for.
        assertEquals(Foil.GREEN, attached.getAttachedMatrix());
    }

    /** Tokens granted after the login (whose sync stored the device with none): the matrix selection's first capture asks for the app's token synchronization; its button fetches them and the selection goes on. */
    @Test
    public void tokensGrantedAfterTheLoginAskForTheTokenSynchronization() throws Exception {
        // Set before matrixSelection, which then starts the camera only after the login.
        tokensAfterLogin = true;
        SelectMatrixActivity select = matrixSelection().get();
        IxnerexApplication application = (IxnerexApplication) select.getApplication();
        camera.attachMatrix(40, 200, 40);
        // The first capture finds no token and shows the no-token error together with its sync
        // button.
        press(select, R.id.select_matrix_tutorial_next_button);
        assertTrue(AppSession.waitUntil(() -> StartExaminationJobTest.shows(select.getWindow().getDecorView(), select.getString(R.string.no_token_available_error_header))));
        assertTrue(StartExaminationJobTest.shows(select.getWindow().getDecorView(), select.getString(R.string.no_token_synchronizaton_button)));
        // The camera offline, the app fetches the device's tokens from the server and stores them; reconnected, the camera takes one
        // (only a token the server issued), the matrix is verified and the right breast's info follows, then both touchdowns.
        // From here on each button is touched at its place on the screen: the sync's dialog, left over them, would take the touch.
        press(select, R.id.dialog_button_positive);
        touch(select, R.id.button);
        // Exactly one token was taken from those the app fetched and stored.
        assertEquals(1, camera.acceptedTokens.size());
        camera.coolMatrix();
        touchdown(application);
        touch(select, R.id.button);
        touchdown(application);
        touch(select, R.id.button);
        // The summary's button finishes the selection screen.
        assertTrue("summary done", AppSession.waitUntil(select::isFinishing));
    }

    /** The screen finishes and starts the next, which Android then shows in its place (the finished one paused, then stopped and destroyed). */
    private static <T extends android.app.Activity> org.robolectric.android.controller.ActivityController<T> moveOn(org.robolectric.android.controller.ActivityController<?> from, Class<T> type) throws InterruptedException {
        // The old screen must finish first; its finishing is what queues the next screen's intent.
        assertTrue("finished: " + from.get(), AppSession.waitUntil(() -> from.get().isFinishing()));
        // The old screen pauses before the new one is created, matching Android's order; it stops
        // and is destroyed only after the new one has resumed.
        from.pause();
        // getNextStartedActivity takes the queued intent, so each intent builds at most one
        // screen.
        org.robolectric.android.controller.ActivityController<T> next = Robolectric.buildActivity(type, shadowOf(from.get()).getNextStartedActivity()).setup();
        from.stop().destroy();
        return next;
    }

    /** The examination's last screen, its button pressed, finishes having opened none: the home screen under it, not finished, shows again. */
    private void backHome(android.app.Activity last, int button) throws InterruptedException {
        // The empty loop drains intents started earlier, so the null check below concerns only
        // this button.
        while (shadowOf(last).getNextStartedActivity() != null) { } // the screens started before, all shown
        press(last, button);
        // The button must finish the screen at once; this is checked without waiting.
        assertTrue("back to the dashboard", last.isFinishing());
        assertEquals(null, shadowOf(last).getNextStartedActivity());
        // The home screen must still be alive underneath, only stopped.
        assertTrue("home finished", !app.controller.get().isFinishing());
        // The home screen is restarted and resumed, as stopped in matrixSelection.
        app.controller.restart().resume();
    }

    /** The camera is armed after the cooldown's black-frame check; the examiner presses it onto the skin until its images are in. */
    private void touchdown(IxnerexApplication application) throws InterruptedException {
        // Armed means the tracker's first state is Heating and the camera's CAPTURE value equals
        // AUTONOMOUS's. Integer.valueOf boxes the mode so equals compares it with the object
        // camera.get returns.
        assertTrue("armed", AppSession.waitUntil(() -> application.appTracker.getStates().blockingFirst() instanceof DeviceState.Heating
                && Integer.valueOf(eu.ixnerex.a.protocol.CaptureMode.AUTONOMOUS.getValue()).equals(camera.get(SystemState.CAPTURE))));
        // Every state from here on: the pause after the images may last shorter than a look at the current state.
        io.reactivex.observers.TestObserver<DeviceState> states = application.appTracker.getStates().test();
        // camera.touchdown runs on its own thread so this one can keep polling. The Runnable
        // cannot throw checked exceptions, so any failure is rethrown unchecked.
        Thread pressed = new Thread(() -> {
            try { camera.touchdown(); } catch (Exception e) { throw new RuntimeException(e); }
        });
        pressed.start();
        // The press counts as done when its thread has ended.
        assertTrue("touchdown", AppSession.waitUntil(() -> !pressed.isAlive()));
        // Any Paused among the recorded states counts, not just the latest one.
        assertTrue("idle", AppSession.waitUntil(() -> states.values().stream().anyMatch(state -> state instanceof DeviceState.Paused)));
        // Disposing the observer stops recording, so it holds no subscription after this
        // touchdown.
        states.dispose();
    }

    /** Waits until a view with the given id shows on the screen, then presses it as the user does. */
    static void press(android.app.Activity activity, int id) throws InterruptedException {
        // performClick calls the listener directly, whatever lies over the view on the screen.
        shownView(activity, id).performClick();
    }

    /** As press, by a touch at the view's place on the screen. */
    static void touch(android.app.Activity activity, int id) throws InterruptedException {
        // AppSession.touch reaches the view by its screen position, so a view drawn over it would
        // take the touch.
        AppSession.touch(shownView(activity, id));
    }

    private static android.view.View shownView(android.app.Activity activity, int id) throws InterruptedException {
        // A one-element array carries the found view out of the polling lambda.
        android.view.View[] shown = new android.view.View[1];
        // The search reruns on every poll until a view appears; on timeout, the failure message
        // names the id's resource entry.
        assertTrue("shown: " + activity.getResources().getResourceEntryName(id), AppSession.waitUntil(() -> (shown[0] = shown(activity.getWindow().getDecorView(), id)) != null));
        return shown[0];
    }

    private static android.view.View shown(android.view.View view, int id) {
        // The id alone is not enough: a view with the same id that is hidden or has no click
        // listener is passed over.
        if (view.getId() == id && view.isShown() && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            // Depth-first in child order, so the first matching view in the tree wins.
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = shown(((android.view.ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing in this subtree matches, which makes shownView keep waiting.
        return null;
    }
}
