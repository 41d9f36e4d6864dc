/*
 * Robolectric tests that drive the patient search and patient creation screens against the
 * AppSession's server. Before each test the session is started and
 * StartExaminationJobTest.freeSpace(4096) runs, and after it the session is stopped. Patients are
 * created through direct server calls, and the screens are reached through patientSearch. Between
 * clicks, animate advances the main looper, and AppSession.waitUntil polls for results that arrive
 * asynchronously. PreparationJobTest reuses both static helpers.
 */
package eu.ixnerex.brasterandroid.ui.examination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import eu.ixnerex.brasterandroid.AppSession;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.connection.DeviceConnectionActivity;
import eu.ixnerex.brasterandroid.ui.examination.searchpatient.ExaminationPatientSearchActivity;
import eu.ixnerex.brasterandroid.ui.examination.searchpatient.createpatient.ExaminationCreatePatientActivity;

/**
 * Job 6 (examination flow): search a patient by external id and pick one; create a patient (the
 * create button stays off while a field is empty, the server refuses an id it has) and go on with it;
 * page through a long list; try a failed create again.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientJobTest {
    /**
     * JUnit builds a new test object per test, so each test gets its own session.
     */
    private final AppSession app = new AppSession();

    @Before
    public void startServer() throws Exception {
        app.start();
        StartExaminationJobTest.freeSpace(4096);
    }

    @After
    public void stopServer() {
        // Runs even after the retry test has stopped and restarted the session itself.
        app.stop();
    }

    /** Lets the screen's animations run to their end. */
    static void animate() {
        // Advances the paused main looper by two seconds of virtual time, so posted animation
        // frames and delayed tasks run before the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Logs in and starts an examination, waits until the dashboard has queued its next activity,
     * then builds the search activity from that started intent.
     */
    static ExaminationPatientSearchActivity patientSearch(AppSession app) throws Exception {
        Activity dashboard = StartExaminationJobTest.logInAndStart(app).getActivity();
        assertTrue(AppSession.waitUntil(() -> shadowOf(dashboard).peekNextStartedActivity() != null));
        return AppSession.startedActivity(dashboard, ExaminationPatientSearchActivity.class);
    }

    @Test
    public void searchByExternalIdPicksThePatientAndGoesOnToTheConnection() throws Exception {
        // Two patients are created, so the single-item count checked later shows that the search
        // really filtered by external id.
        for (String id : new String[] {"P-1", "P-2"}) {
            StartExaminationJobTest.callServer(app, "POST", "mobileapi/patients",
                    "{\"externalPatientId\":\"" + id + "\",\"birthDate\":\"1970-05-01\",\"unitId\":1,\"documentLanguage\":{\"code\":\"en\"}}");
        }
        ExaminationPatientSearchActivity search = patientSearch(app);
        EditText externalId = search.findViewById(R.id.external_patient_id);
        externalId.setText("P-1");
        // The clear button must empty the field before P-2 is typed.
        search.findViewById(R.id.clear_all_button).performClick();
        assertEquals("", externalId.getText().toString());
        externalId.setText("P-2");
        search.findViewById(R.id.search_patient_button).performClick();
        animate();
        RecyclerView list = search.findViewById(R.id.patient_list);
        // The list fills asynchronously after the server answers, so this polls until a card shows
        // P-2's id text.
        assertTrue(AppSession.waitUntil(() -> StartExaminationJobTest.shows(list, search.getString(R.string.patient_card_id, "P-2"))));
        assertEquals(1, list.getAdapter().getItemCount());
        // Pressed at their places on the screen: the faded-out search form must not take the touches.
        AppSession.touch(search.findViewById(R.id.search_mini_fab));
        animate();
        // After the mini search button is touched, the search form has to be visible again.
        assertTrue(search.findViewById(R.id.search_patient_button).isShown());
        AppSession.touch(search.findViewById(R.id.search_patient_button));
        animate();
        // Searching again with P-2 still in the field must show the same card.
        assertTrue(AppSession.waitUntil(() -> StartExaminationJobTest.shows(list, search.getString(R.string.patient_card_id, "P-2"))));
        AppSession.touch(search.findViewById(R.id.more_fab));
        animate();
        // The create test touches add_mini_fab straight after a search, so it is shown at that
        // point; here, touching more_fab is expected to hide it.
        assertFalse(search.findViewById(R.id.add_mini_fab).isShown());
        // The list holds only P-2, so its first child is that patient.
        AppSession.touch(list.getChildAt(0));
        AppSession.touch(search.findViewById(R.id.search_patient_continue_button));
        assertTrue(AppSession.waitUntil(() -> shadowOf(search).peekNextStartedActivity() != null));
        // Continuing with a picked patient leads to the device connection screen.
        assertEquals(DeviceConnectionActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void createPatientValidatesTheFormThenCreatesOnTheServerAndGoesOn() throws Exception {
        // P-1 already exists on the server, so the first create attempt below has to be refused.
        StartExaminationJobTest.callServer(app, "POST", "mobileapi/patients",
                "{\"externalPatientId\":\"P-1\",\"birthDate\":\"1970-05-01\",\"unitId\":1,\"documentLanguage\":{\"code\":\"en\"}}");
        ExaminationPatientSearchActivity search = patientSearch(app);
        // The search runs with an empty id field, and afterwards add_mini_fab can be touched.
        search.findViewById(R.id.search_patient_button).performClick();
        animate();
        AppSession.touch(search.findViewById(R.id.add_mini_fab));
        // The intent is kept because receiveResult below has to be given the same intent that
        // started the create screen.
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(ExaminationCreatePatientActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume so its views can be used.
        ActivityController<ExaminationCreatePatientActivity> controller = Robolectric.buildActivity(ExaminationCreatePatientActivity.class, intent).setup();
        ExaminationCreatePatientActivity create = controller.get();
        EditText id = create.findViewById(R.id.external_patient_id);
        EditText birth = create.findViewById(R.id.date_of_birth);
        // Both fields start empty, so the create button must be off.
        assertFalse(create.findViewById(R.id.create_patient_button).isEnabled());
        // the document language opens its picker, and the picker's cancel button closes it
        AppSession.touch(create.findViewById(R.id.document_language));
        android.view.View cancel = create.findViewById(R.id.dialog_button_negative);
        assertTrue(cancel.isShown());
        AppSession.touch(cancel);
        animate();
        // Once the picker is dismissed and animated out, its button is no longer in the view tree.
        assertNull(create.findViewById(R.id.dialog_button_negative));
        id.setText("P-1");
        birth.setText("01-05-1970");
        // No language was ever picked, so only the id and the birth date decide whether the button
        // is enabled.
        assertTrue(create.findViewById(R.id.create_patient_button).isEnabled());
        create.findViewById(R.id.create_patient_button).performClick();
        String taken = create.getString(R.string.add_patient_error_id_already_exists_header);
        // The refusal text is searched for across the whole window, because it may show outside
        // the form.
        assertTrue(AppSession.waitUntil(() -> StartExaminationJobTest.shows(create.getWindow().getDecorView(), taken)));

        id.setText("NEW-7");
        create.findViewById(R.id.create_patient_button).performClick();
        // With an id the server does not have, the create succeeds and the continue button
        // appears.
        assertTrue(AppSession.waitUntil(() -> create.findViewById(R.id.continue_button).isShown()));
        create.findViewById(R.id.continue_button).performClick();
        assertTrue(create.isFinishing());
        // The two activities were built separately, so Robolectric does not pass the result on its
        // own; the test hands create's result code to search, with no data.
        shadowOf(search).receiveResult(intent, shadowOf(create).getResultCode(), null);
        assertTrue(AppSession.waitUntil(() -> shadowOf(search).peekNextStartedActivity() != null));
        assertEquals(DeviceConnectionActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLastPageOfPatientsFollowsWhenTheListIsScrolledToItsEnd() throws Exception {
        // i runs from 0 to 100 inclusive, creating 101 patients, one more than a page holds.
        for (int i = 0; i <= 100; i++) {
            StartExaminationJobTest.callServer(app, "POST", "mobileapi/patients",
                    "{\"externalPatientId\":\"P-" + i + "\",\"birthDate\":\"1970-05-01\",\"unitId\":1,\"documentLanguage\":{\"code\":\"en\"}}");
        }
        ExaminationPatientSearchActivity search = patientSearch(app);
        search.findViewById(R.id.search_patient_button).performClick();
        animate();
        RecyclerView list = search.findViewById(R.id.patient_list);
        // A page holds 100 patients, the loading row follows them.
        assertTrue(AppSession.waitUntil(() -> list.getAdapter().getItemCount() == 101 && list.getChildCount() > 0));
        list.scrollToPosition(100);
        assertTrue(AppSession.waitUntil(() -> list.findViewHolderForAdapterPosition(100) != null
                && list.findViewHolderForAdapterPosition(100).getItemViewType() == list.getAdapter().getItemViewType(0)));
        assertEquals(101, list.getAdapter().getItemCount());
    }

    @Test
    public void aCreateThatFailedIsTriedAgainWithoutLeavingTheExamination() throws Exception {
        // No patients are created here; the test only needs to reach the create screen.
        ExaminationPatientSearchActivity search = patientSearch(app);
        search.findViewById(R.id.search_patient_button).performClick();
        animate();
        AppSession.touch(search.findViewById(R.id.add_mini_fab));
        ExaminationCreatePatientActivity create = Robolectric.buildActivity(ExaminationCreatePatientActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        ((EditText) create.findViewById(R.id.external_patient_id)).setText("NEW-7");
        ((EditText) create.findViewById(R.id.date_of_birth)).setText("01-05-1970");
        // The session is stopped before the click, so the create call fails and the generic error
        // header appears.
        app.stop();
        create.findViewById(R.id.create_patient_button).performClick();
        String failed = create.getString(R.string.add_patient_generic_error_header);
        assertTrue(AppSession.waitUntil(() -> StartExaminationJobTest.shows(create.getWindow().getDecorView(), failed)));
        animate();
        // The session is restarted before the dialog's positive button is pressed, so the retry
        // succeeds.
        app.start();
        AppSession.touch(create.findViewById(R.id.dialog_button_positive));
        assertTrue(AppSession.waitUntil(() -> create.findViewById(R.id.continue_button).isShown()));
        // Success shows the continue button while the create screen is still open.
        assertFalse(create.isFinishing());
    }
}
