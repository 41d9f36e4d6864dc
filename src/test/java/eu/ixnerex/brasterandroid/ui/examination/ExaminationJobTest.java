package eu.ixnerex.brasterandroid.ui.examination;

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

import eu.ixnerex.brasterandroid.AppSession;
import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.Settings;
import eu.ixnerex.brasterandroid.examination.BreastSize;
import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.examination.Screen;
import eu.ixnerex.brasterandroid.examination.patient.PatientQuestions;
import eu.ixnerex.brasterandroid.ui.dashboard.DashboardActivity;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.SelectMatrixActivity;
import eu.ixnerex.DirtLevel;
import eu.ixnerex.Foil;
import eu.ixnerex.a.protocol.SystemState;
import eu.ixnerex.device.DeviceState;
import eu.ixnerex.stubs.device.CameraStandIn;

/** Job 9: the matrix selection, from the app's start (login) to the matrix verified on the camera. */
@RunWith(RobolectricTestRunner.class)
public class ExaminationJobTest {
    private final AppSession app = new AppSession();
    private CameraStandIn camera;
    private Thread heartbeat;

    @Before
    public void start() throws Exception {
        app.start();
        app.server.registerDevice("0001", "secret");
        camera = new CameraStandIn(app.server.issueExaminationTokens("0001", 5)::contains);
        // A camera with the firmware the app carries (Settings.firmware): no update either way.
        for (SystemState version : new SystemState[]{SystemState.SOFTWARE_VERSION___MAJOR, SystemState.WIFI_VERSION___MAJOR}) {
            camera.set(version, 1);
        }
        for (SystemState version : new SystemState[]{SystemState.SOFTWARE_VERSION___MINOR, SystemState.SOFTWARE_VERSION___REVISION,
                SystemState.SOFTWARE_VERSION___BUILD, SystemState.WIFI_VERSION___MINOR, SystemState.WIFI_VERSION___BUILD, SystemState.WIFI_VERSION___SVN_NR}) {
            camera.set(version, 0);
        }
        camera.start(Settings.device.port);
        // The camera's heartbeat, as the device sends it while it is on.
        heartbeat = new Thread(() -> {
            try {
                while (!Thread.interrupted()) {
                    camera.heartbeat();
                    Thread.sleep(1000);
                }
            } catch (Exception stopped) {
                // the test is over
            }
        });
        heartbeat.setDaemon(true);
        heartbeat.start();
    }

    @After
    public void stop() throws Exception {
        heartbeat.interrupt();
        camera.stop();
        app.stop();
    }

    /** The app's own instance of a graph binding (the component keeps them in its providers). */
    @SuppressWarnings("unchecked")
    private static <T> T provided(String name) throws Exception {
        java.lang.reflect.Field field = IxnerexApplication.Companion.getAppComponent().getClass().getDeclaredField(name);
        field.setAccessible(true);
        return ((javax.inject.Provider<T>) field.get(IxnerexApplication.Companion.getAppComponent())).get();
    }

    @Test
    public void matrixSelectionVerifiesTheAttachedMatrix() throws Exception {
        app.server.grantExaminations(5, 0);
        app.logIn();
        DashboardActivity dashboard = app.controller.get();
        // The preparation as the app leaves it (ExaminationPreparationPresenter.onSurveyCompleted, the flow advanced to the matrix selection).
        ExaminationIngredientsRepository ingredients = provided("examinationIngredientsRepositoryProvider");
        ingredients.storePatient(new PatientQuestions(new BreastSize(3), "01.01.1980", null, "en"));
        ExaminationFlow flow = provided("examinationFlowProvider");
        flow.moveToState(Screen.MATRIX_SELECTION).blockingFirst();
        // The device connected as the connection screen connects it.
        IxnerexApplication application = (IxnerexApplication) dashboard.getApplication();
        // The camera configuration the connection screen sets up (ConnectionPresenter.setupDeviceConfig).
        eu.ixnerex.brasterandroid.examiner.ExaminerInteractor examiner = provided("examinerInteractorProvider");
        java.util.List<eu.ixnerex.a.protocol.ConfigurationData> config = new java.util.ArrayList<>();
        for (eu.ixnerex.brasterandroid.configuration.ConfigurationItem item : examiner.getIxnerexList()) {
            if (eu.ixnerex.a.protocol.SensorRegister.Companion.fromAddress(item.getAddress()) != null) {
                config.add(new eu.ixnerex.a.protocol.ConfigurationData(eu.ixnerex.a.protocol.SensorRegister.Companion.fromAddress(item.getAddress()), Integer.parseInt(item.getValue().substring(2), 16)));
            }
        }
        application.appTracker.getTweaks().setIngredients(config);
        application.appTracker.connectWifi("BRA-0001", "secret").subscribe();
        // The system joins the camera's network: the app's network request is answered.
        android.net.ConnectivityManager connectivity = application.getSystemService(android.net.ConnectivityManager.class);
        AppSession.waitUntil(() -> !shadowOf(connectivity).getNetworkCallbacks().isEmpty());
        for (android.net.ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        assertTrue(AppSession.waitUntil(() -> application.appTracker.getStates().blockingFirst() instanceof DeviceState.Paused));
        flow.openCurrentStep(dashboard);
        SelectMatrixActivity select = AppSession.startedActivity(dashboard, SelectMatrixActivity.class);
        camera.attachMatrix(40, 200, 40); // the green matrix the tutorial names
        // The matrix selection tutorial: skip to its last page and press its button.
        press(select, R.id.tutorial_skip_button);
        press(select, R.id.select_matrix_tutorial_next_button);
        // The matrix on the camera is verified (its frame through the CV library): the first breast's touchdown is next.
        press(select, R.id.button);
        eu.ixnerex.brasterandroid.examination.matrix.CurrentlyAttachedMatrixHolder attached = provided("currentlyAttachedMatrixHolderProvider");
        assertEquals(Foil.GREEN, attached.getAttachedMatrix());
        assertEquals(DirtLevel.DIRT_DECISION_CLEAN, ingredients.observeDirtLevel().blockingFirst());
        // The matrix cools down off the skin: the cooldown's black-frame check passes, the camera is armed, and the examiner presses it onto the skin.
        camera.coolMatrix();
        assertTrue("armed", AppSession.waitUntil(() -> application.appTracker.getStates().blockingFirst() instanceof DeviceState.Heating
                && Integer.valueOf(eu.ixnerex.a.protocol.CaptureMode.AUTONOMOUS.getValue()).equals(camera.get(SystemState.CAPTURE))));
        Thread pressed = new Thread(() -> {
            try { camera.touchdown(); } catch (Exception e) { throw new RuntimeException(e); }
        });
        pressed.start();
        assertTrue("touchdown", AppSession.waitUntil(() -> !pressed.isAlive()));
        assertTrue("idle", AppSession.waitUntil(() -> application.appTracker.getStates().blockingFirst() instanceof DeviceState.Paused));
    }

    /** Waits until a view with the given id shows on the screen, then presses it as the user does. */
    private static void press(android.app.Activity activity, int id) throws InterruptedException {
        android.view.View[] shown = new android.view.View[1];
        assertTrue("shown: " + activity.getResources().getResourceEntryName(id), AppSession.waitUntil(() -> (shown[0] = shown(activity.getWindow().getDecorView(), id)) != null));
        shown[0].performClick();
    }

    private static android.view.View shown(android.view.View view, int id) {
        if (view.getId() == id && view.isShown() && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = shown(((android.view.ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
