package eu.ixnerex.brasterandroid.ui.examination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import eu.ixnerex.brasterandroid.AppSession;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.Settings;
import eu.ixnerex.brasterandroid.domain.acclimatization.AcclimatizationTimerService;
import eu.ixnerex.brasterandroid.ui.connection.DeviceConnectionActivity;
import eu.ixnerex.brasterandroid.ui.examination.preparation.ExaminationPreparationActivity;
import eu.ixnerex.brasterandroid.ui.examination.searchpatient.ExaminationPatientSearchActivity;
import eu.ixnerex.stubs.device.CameraStandIn;

/** Job 7: the examination preparation after the patient and the camera connection. */
@RunWith(RobolectricTestRunner.class)
public class PreparationJobTest {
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

    /** The view in the tree showing the text (a day of the calendar). */
    static android.view.View day(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) { android.view.View f = day(((android.view.ViewGroup) v).getChildAt(i), text); if (f != null) return f; }
        return null;
    }

    /** From the home screen's start through the patient search, until the patient picked goes on to the connection. */
    public static ExaminationPatientSearchActivity patientPicked(AppSession app) throws Exception {
        StartExaminationJobTest.freeSpace(4096);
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
        return search;
    }

    /** The phone has joined the camera's Wi-Fi network: Wi-Fi chosen and the device turned on, until the success screen's next is ready. */
    public static DeviceConnectionActivity connectedOverWifi(Activity from) throws Exception {
        android.net.wifi.WifiInfo wifi = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("BRA-1001");
        shadowOf((android.net.wifi.WifiManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        DeviceConnectionActivity connection = AppSession.startedActivity(from, DeviceConnectionActivity.class);
        AppSession.waitUntil(() -> true);
        ((android.view.ViewGroup) connection.findViewById(R.id.choose_connection_type_layout)).getChildAt(0).performClick();
        assertTrue(AppSession.waitUntil(() -> connection.findViewById(R.id.dialog_button_positive) != null));
        connection.findViewById(R.id.dialog_button_positive).performClick();
        android.view.View next = connection.findViewById(R.id.activity_connection_success_next_button);
        assertTrue(AppSession.waitUntil(() -> next.isShown() && next.isClickable()));
        return connection;
    }

    /** The camera takes the server's tokens, the phone joins its Wi-Fi, and the connection screen goes on to the preparation. */
    private ExaminationPreparationActivity connect(Activity from) throws Exception {
        camera = startedCamera(app);
        return preparationAfterConnecting(from);
    }

    /** The camera, taking the server's tokens and with the firmware the app carries, turned on. */
    static CameraStandIn startedCamera(AppSession app) throws Exception {
        CameraStandIn camera = new CameraStandIn("1001", app.server.issueExaminationTokens("1001", 3)::contains);
        eu.ixnerex.brasterandroid.ui.connection.DeviceConnectionJobTest.cameraFirmware(camera, 0);
        camera.start(Settings.device.port);
        return camera;
    }

    /** The phone joins the camera's Wi-Fi, and the connection screen goes on to the preparation. */
    static ExaminationPreparationActivity preparationAfterConnecting(Activity from) throws Exception {
        DeviceConnectionActivity connection = connectedOverWifi(from);
        connection.findViewById(R.id.activity_connection_success_next_button).performClick();
        assertTrue(AppSession.waitUntil(() -> shadowOf(connection).peekNextStartedActivity() != null));
        return AppSession.startedActivity(connection, ExaminationPreparationActivity.class);
    }

    /** Confirms the contraindications and the patient's personal data, then goes through the acclimatization tutorial to the survey. */
    static void throughTheTutorial(ExaminationPreparationActivity preparation, eu.ixnerex.brasterandroid.databinding.ActivityExaminationPreparationBinding screens) throws Exception {
        // The contraindications are confirmed once their text is at its end: here (as the test draws text) it fits, with no scrolling.
        assertFalse(screens.preparationContraindication.contraindicationScroll.canScrollVertically(1));
        assertTrue(screens.preparationContraindication.confirmationButton.isEnabled());
        screens.preparationContraindication.confirmationButton.performClick();
        PatientJobTest.animate();
        // no consent on record: the patient's consent follows when the profile collects additional data, else the personal data;
        // a consumer (no patient) goes on to the tutorial, where the app asks her whether to show tutorials: she closes that
        if (screens.preparationInitAcclimatization.isShown()) {
            ExaminationJobTest.press(preparation, R.id.dialog_button_negative);
        } else {
            android.view.View confirm = screens.preparationRodo.getRoot().isShown() ? screens.preparationRodo.confirmationButton
                    : screens.preparationPatientPersonalData.confirmationButton;
            assertTrue(confirm.isShown());
            confirm.performClick();
            PatientJobTest.animate();
        }
        assertTrue(screens.preparationInitAcclimatization.isShown());
        preparation.findViewById(R.id.tutorial_skip_button).performClick();
        PatientJobTest.animate();
        ExaminationJobTest.press(preparation, R.id.acclimatization_tutorial_next_button); // the last page's
        PatientJobTest.animate();
        assertTrue(screens.questionRootContainer.isShown());
    }

    /** Answers the survey from its entry up to the breast size. */
    static void answerSurvey(ExaminationPreparationActivity preparation, eu.ixnerex.brasterandroid.databinding.ActivityExaminationPreparationBinding screens) throws InterruptedException {
        // the survey opens with its entry (its buttons may come a little later on a loaded machine), then the questions follow
        assertTrue(AppSession.waitUntil(() -> preparation.findViewById(R.id.buttons_container) != null
                && ((android.view.ViewGroup) preparation.findViewById(R.id.buttons_container)).getChildCount() > 0));
        // (a consumer's opens with question 7)
        if (!StartExaminationJobTest.shows(screens.questionRootContainer, preparation.getString(R.string.precondition_survey_question_7))) {
            ((android.view.ViewGroup) preparation.findViewById(R.id.buttons_container)).getChildAt(0).performClick();
            PatientJobTest.animate();
        }
        assertTrue(StartExaminationJobTest.shows(screens.questionRootContainer, preparation.getString(R.string.precondition_survey_question_7)));
        // the questions, answered as shown (yes; five days ago, inside a consumer's cycle window; the cycle length, weight and
        // height the pickers offer), up to the breast size; a consumer's (hers is in her profile) end after the cycle length
        android.view.ViewGroup container = preparation.findViewById(R.id.question_container);
        android.view.View current = null;
        java.time.LocalDate firstDay = java.time.LocalDate.now().minusDays(5);
        for (int q = 0; q < 12; q++) {
            current = container.getChildAt(container.getChildCount() - 1);
            if (current instanceof eu.ixnerex.brasterandroid.ui.examination.preparation.component.BreastSizePickerView || !current.isShown()) {
                break;
            } else if (current.findViewById(R.id.survey_calendar_view) != null) {
                if (firstDay.getMonth() != java.time.LocalDate.now().getMonth()) day(current, "Previous").performClick();
                day(current.findViewById(R.id.survey_calendar_view), String.valueOf(firstDay.getDayOfMonth())).performClick();
                PatientJobTest.animate();
                assertTrue(current.findViewById(R.id.survey_calendar_next_button).isEnabled());
                current.findViewById(R.id.survey_calendar_next_button).performClick();
            } else if (current.findViewById(R.id.bmi_next_button) != null) {
                current.findViewById(R.id.bmi_next_button).performClick();
            } else if (current.findViewById(R.id.data_entry_text) != null) {
                ((EditText) current.findViewById(R.id.data_entry_text)).setText("E-1");
                ((android.view.ViewGroup) current.findViewById(R.id.buttons_container)).getChildAt(0).performClick();
            } else if (current instanceof eu.ixnerex.brasterandroid.ui.examination.preparation.component.CyclePickerQuestionView) {
                ((android.view.ViewGroup) current.findViewById(R.id.buttons_container)).getChildAt(1).performClick();
            } else {
                ((android.view.ViewGroup) current.findViewById(R.id.buttons_container)).getChildAt(0).performClick();
            }
            // the next question shows once the answer is checked (the calendar's in the background)
            android.view.View answered = current;
            assertTrue(AppSession.waitUntil(() -> container.getChildAt(container.getChildCount() - 1) != answered || !answered.isShown()));
            PatientJobTest.animate();
        }
        if (current.isShown()) {
            assertTrue(current instanceof eu.ixnerex.brasterandroid.ui.examination.preparation.component.BreastSizePickerView);
            ((android.view.ViewGroup) current.findViewById(R.id.buttons_container)).getChildAt(0).performClick();
            PatientJobTest.animate();
        }
    }

    @Test
    public void preparationRunsFromContraindicationsToTheAcclimatizationSuccess() throws Exception {
        ExaminationPatientSearchActivity search = patientPicked(app);
        ExaminationPreparationActivity preparation = connect(search);
        assertTrue(StartExaminationJobTest.shows(preparation.getWindow().getDecorView(), preparation.getString(R.string.examination_contraindications)));
        eu.ixnerex.brasterandroid.databinding.ActivityExaminationPreparationBinding screens = ExaminationPreparationActivity.getBinding(preparation);
        throughTheTutorial(preparation, screens);
        answerSurvey(preparation, screens);
        // the pro-premium user has no acclimatization time to wait (the configured marker): the success screen moves on to the matrix selection
        assertTrue(AppSession.waitUntil(() -> screens.surveySuccessView.isShown()));
        preparation.findViewById(R.id.acclimatization_success_next_button).performClick();
        assertTrue(AppSession.waitUntil(() -> shadowOf(preparation).peekNextStartedActivity() != null));
        assertEquals(eu.ixnerex.brasterandroid.ui.examination.selectmatrix.SelectMatrixActivity.class.getName(),
                shadowOf(preparation).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void acclimatizationCountsDownInItsServiceAndEndsInItsSuccess() throws Exception {
        // a pro-basic user whose profile sets two minutes of acclimatization and collects additional data: the start opens the connection
        app.server.setProductLine("PRO_BASIC", 120);
        app.server.setCollectAdditionalData(true);
        Activity dashboard = StartExaminationJobTest.logInAndStart(app).getActivity();
        assertTrue(AppSession.waitUntil(() -> shadowOf(dashboard).peekNextStartedActivity() != null));
        ExaminationPreparationActivity preparation = connect(dashboard);
        eu.ixnerex.brasterandroid.databinding.ActivityExaminationPreparationBinding screens = ExaminationPreparationActivity.getBinding(preparation);
        throughTheTutorial(preparation, screens);
        // the countdown runs in the service the app started; its notification tells the time left
        AcclimatizationTimerService timer = AppSession.startedService(AcclimatizationTimerService.class);
        assertNotNull(timer);
        android.app.NotificationManager notifications = (android.app.NotificationManager) preparation.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String left = shadowOf(shadowOf(notifications).getNotification(1)).getContentText().toString();
        assertTrue(left, left.contains("01:5"));
        answerSurvey(preparation, screens);
        // the survey is done before the time: the countdown goes on, then its end shows the success
        assertFalse(screens.surveySuccessView.isShown());
        assertTrue(screens.circleProgress.getValue() > 0);
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        assertTrue(AppSession.waitUntil(() -> screens.surveySuccessView.isShown()));
        assertEquals(0, screens.circleProgress.getValue(), 0);
        // the consent and the survey's answers were kept for the examination (the patient's id as typed)
        eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository ingredients = AppSession.graph("examinationIngredientsRepositoryProvider");
        assertTrue(ingredients.readRodoAccepted());
        assertEquals("E-1", ingredients.observeSelectedPatient().blockingFirst().getExternalPatientId());
        assertTrue(shadowOf(timer).isStoppedBySelf());
        assertNull(shadowOf(notifications).getNotification(1));
        preparation.findViewById(R.id.acclimatization_success_next_button).performClick();
        assertTrue(AppSession.waitUntil(() -> shadowOf(preparation).peekNextStartedActivity() != null));
        assertEquals(eu.ixnerex.brasterandroid.ui.examination.selectmatrix.SelectMatrixActivity.class.getName(),
                shadowOf(preparation).getNextStartedActivity().getComponent().getClassName());
    }
}
