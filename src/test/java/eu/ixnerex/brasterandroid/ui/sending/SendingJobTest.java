/*
 * Sends an unsent examination through the app's real screens and ExaminationSendingService, and
 * provides the steps that the other job tests reuse. unsentExamination writes a package with the
 * app's writer and builds the stored entity. myExaminations and pressSendOnFirstUnsent open the
 * listing and press send. confirmAndSend drives the confirmation, runs the service by hand from
 * the intent the app started, and waits for the success screen. settle is the wait all of them
 * use: it advances the main looper while background io completes; content gives the layout root
 * that data binding attaches to.
 */
package eu.ixnerex.brasterandroid.ui.sending;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.crypto.Crypto;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import eu.ixnerex.brasterandroid.AppSession;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.databinding.AbstractPatientSearchBinding;
import eu.ixnerex.brasterandroid.databinding.DashboardBinding2;
import eu.ixnerex.brasterandroid.databinding.ExaminationListingBaseBinding;
import eu.ixnerex.brasterandroid.databinding.MainLayoutBinding;
import eu.ixnerex.brasterandroid.domain.upload.ExaminationSendingService;
import eu.ixnerex.brasterandroid.examination.patient.SelectedPatient;
import eu.ixnerex.brasterandroid.examination.verification.ExaminationPackageWriter;
import eu.ixnerex.brasterandroid.examination2.ImmutableExaminationPackage;
import eu.ixnerex.brasterandroid.model.DeviceForRegister;
import eu.ixnerex.brasterandroid.model.DocumentLanguage;
import eu.ixnerex.brasterandroid.model.NewPatient;
import eu.ixnerex.brasterandroid.model.ServiceModule;
import eu.ixnerex.brasterandroid.sync.UnsentExaminationEntity;
import eu.ixnerex.brasterandroid.sync.UnsentExaminationRepository;
import eu.ixnerex.brasterandroid.ui.examinationlisting.myexamination.ExaminationListingActivity;
import eu.ixnerex.brasterandroid.ui.sending.searchpatient.ExaminationSendingPatientSearchActivity;
import retrofit2.Retrofit;

/** Job 12: an unsent examination is sent from my examinations, with a patient picked by search. */
@RunWith(RobolectricTestRunner.class)
public class SendingJobTest {
    /**
     * A new instance, and so a new session and server, for each test.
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
    public void unsentExaminationIsSentForTheChosenPatientAndASecondUploadIsRefused() throws Exception {
        // One examination is granted; the first send spends it, so none is available afterwards.
        app.server.grantExaminations(1, 0);
        app.logIn();
        // What the earlier jobs leave: the camera registered, the patient on the server, and the
        // examination package, written and stored unsent as the app does, with no patient chosen.
        Retrofit api = AppSession.graph("apiRetrofitProvider");
        ServiceModule services = new ServiceModule();
        services.createDeviceService(api, AppSession.graph("httpErrorParserProvider")).putDevice(new DeviceForRegister("1234", "pw")).blockingFirst();
        services.createPatientService(api, AppSession.graph("httpErrorParserProvider"))
                .fetchPatients(new NewPatient("1980-02-03", "P-7", 1, new DocumentLanguage("en"))).blockingFirst();
        // The server's record of the upload is compared with these exact bytes.
        byte[] tarball = "examination tarball".getBytes("UTF-8");
        UnsentExaminationRepository unsent = AppSession.graph("unsentExaminationStoreProvider");
        // With no examination id and a patient holding -1 and null fields, the send goes through
        // the patient search and creates the examination.
        unsent.insert(unsentExamination(tarball, null, new SelectedPatient("P-7", "1980-02-03", -1, null, null, null, "en"))).blockingFirst();

        // Home screen, my examinations: the unsent one comes first; its send button opens the
        // patient search with the examination's patient data: search, pick, continue.
        ExaminationListingActivity listing = pressSendOnFirstUnsent(app);
        ExaminationSendingPatientSearchActivity search = AppSession.startedActivity(listing, ExaminationSendingPatientSearchActivity.class);
        AbstractPatientSearchBinding searchBinding = DataBindingUtil.bind(null, content(search), R.layout.activity_patient_search);
        // Search, wait for a clickable first row, pick it and continue.
        searchBinding.searchPatientLayout.searchPatientButton.performClick();
        assertTrue(settle(() -> searchBinding.patientList.getChildCount() > 0 && searchBinding.patientList.getChildAt(0).hasOnClickListeners()));
        searchBinding.patientList.getChildAt(0).performClick();
        searchBinding.searchPatientContinueButton.performClick();

        // The confirmation: send; the service the app starts creates the examination and uploads.
        assertTrue(settle(() -> shadowOf(search).peekNextStartedActivity() != null));
        confirmAndSend(search);
        // The first send made examination 2 on the server and uploaded the unchanged bytes to it;
        // the grant is spent and the unsent store is empty.
        assertArrayEquals(tarball, app.server.uploadedPackage(2));
        assertEquals(0, app.server.examinationsAvailable());
        assertTrue(unsent.findAll().toList().blockingGet().isEmpty());

        // A copy of the sent examination still stored (its id known, its patient chosen): the
        // summary opens at once; the upload is refused with 409 and the app ends on the success
        // screen, with no second examination made or paid for, and the copy removed as sent.
        unsent.insert(unsentExamination(tarball, "2", new SelectedPatient("P-7", "1980-02-03", 1, "", null, false, "en"))).blockingFirst();
        confirmAndSend(pressSendOnFirstUnsent(app));
        // The upload for 2 still holds the same bytes and nothing more was paid for; the copy is
        // removed from the store.
        assertArrayEquals(tarball, app.server.uploadedPackage(2));
        assertEquals(0, app.server.examinationsAvailable());
        assertTrue(unsent.findAll().toList().blockingGet().isEmpty());
        // my examinations: only the sent group, the examination with its status
        RecyclerView list = myExaminations(app);
        // Two items remain: the sent group's header and the one examination, which shows the
        // unavailable status.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(list.getContext().getString(R.string.examination_list_sent_group_header),
                ((TextView) list.getChildAt(0).findViewById(R.id.header_text)).getText().toString());
        assertEquals(list.getContext().getString(R.string.past_ex_unavailable_status),
                ((TextView) list.getChildAt(1).findViewById(R.id.examination_item_status)).getText().toString());
    }

    /** The package written by the app's own writer, stored unsent for unit 1 as the app stores it. */
    public static UnsentExaminationEntity unsentExamination(byte[] tarball, String examinationId, SelectedPatient patient) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The writer gets the cache dir and the graph's Crypto, so the file is written the way the
        // app writes its packages.
        File packageFile = new ExaminationPackageWriter(context.getCacheDir(), AppSession.<Crypto>graph("cipherProvider")).writePackage(tarball);
        UnsentExaminationEntity examination = new UnsentExaminationEntity();
        // The package names camera 1234 and the current time; examinationId is left null for an
        // examination never made on the server.
        examination.setExaminationPackage(new ImmutableExaminationPackage(packageFile.getPath(), "1234", System.currentTimeMillis()));
        examination.setSelectedPatient(patient);
        examination.setExaminationId(examinationId);
        examination.setUnitId(1);
        return examination;
    }

    /** Home screen, my examinations, until a group's header and first row show. */
    public static RecyclerView myExaminations(AppSession app) throws Exception {
        // A finishing dashboard cannot start the listing, so this fails early, with a message.
        assertTrue("home finished", !app.controller.get().isFinishing());
        View home = app.controller.get().getSupportFragmentManager().findFragmentById(R.id.dashboard_content_container).getView();
        DataBindingUtil.<DashboardBinding2>bind(null, home, R.layout.fragment_dashboard).dividerTop.performClick();
        ExaminationListingActivity listing = AppSession.startedActivity(app.controller.get(), ExaminationListingActivity.class);
        RecyclerView list = DataBindingUtil.<ExaminationListingBaseBinding>bind(null, content(listing), R.layout.activity_examination_listing).recyclerView;
        // More than one child means the first group header and at least its first row are laid
        // out.
        assertTrue(settle(() -> list.getChildCount() > 1));
        return list;
    }

    /** Home screen, my examinations; the send button of the first unsent examination. */
    public static ExaminationListingActivity pressSendOnFirstUnsent(AppSession app) throws Exception {
        RecyclerView list = myExaminations(app);
        ExaminationListingActivity listing = (ExaminationListingActivity) list.getContext();
        // getNextStartedActivity removes each recorded start, so the loop empties the queue and
        // the peek below sees only the start caused by the send button.
        while (shadowOf(listing).getNextStartedActivity() != null) { } // the screens started before, all shown: only the send's counts
        // Child 1 is the first row under the first header, which is the first unsent examination
        // whenever there is one.
        list.getChildAt(1).findViewById(R.id.examination_item_action_button).performClick();
        assertTrue(settle(() -> shadowOf(listing).peekNextStartedActivity() != null));
        return listing;
    }

    /** The confirmation screen the app opened: send, the service runs, the success screen shows. */
    public static void confirmAndSend(Activity from) throws Exception {
        confirmAndSend(from, null);
    }

    /** As above, but the server of the given session is down at the first send: it fails, and its error's retry, the server back, sends. */
    public static void confirmAndSend(Activity from, AppSession down) throws Exception {
        ExaminationSendingActivity sending = AppSession.startedActivity(from, ExaminationSendingActivity.class);
        MainLayoutBinding binding = DataBindingUtil.bind(null, content(sending), R.layout.activity_examination_sending);
        // The server goes down before the click, so the first service run fails.
        if (down != null) down.stop();
        binding.progressView.sendExaminationButton.performClick();
        // Robolectric does not run started services on its own, so the intent is taken from the
        // queue and the service is run by hand.
        ServiceController<ExaminationSendingService> service = runSendingService();
        if (down != null) {
            View[] retry = new View[1];
            // The one-element array lets the lambda hand the retry button back; the wait ends once
            // the button is present and clickable.
            assertTrue(settle(() -> (retry[0] = sending.findViewById(R.id.dialog_button_positive)) != null && retry[0].isClickable()));
            // The failed service is destroyed and the server started again before the retry, so
            // the second run reaches it.
            service.destroy();
            down.start();
            retry[0].performClick();
            service = runSendingService();
        }
        // Success means the sending screen is gone and the success container is visible.
        assertTrue(settle(() -> binding.screenExaminationSending.getRoot().getVisibility() == View.GONE
                && binding.successContainer.getRoot().getVisibility() == View.VISIBLE));
        // The service has to have stopped itself after the upload.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        binding.successContainer.successButton.performClick();
        assertTrue(sending.isFinishing());
    }

    /**
     * The first child of android.R.id.content is the root that setContentView inflated, which is
     * the view DataBindingUtil.bind takes.
     */
    public static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Runs the sending service as the system would, with the intent the app started it with. */
    private static ServiceController<ExaminationSendingService> runSendingService() throws InterruptedException {
        Intent[] intent = new Intent[1];
        // The wait holds only once the next started service is ExaminationSendingService; the
        // array hands its intent out of the lambda.
        assertTrue(settle(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && intent[0].getComponent().getClassName().equals(ExaminationSendingService.class.getName())));
        // Flags 0 and start id 1, as for a first start.
        return Robolectric.buildService(ExaminationSendingService.class, intent[0]).create().startCommand(0, 1);
    }

    /** Lets the main looper's clock run (animations, debounces) while io work comes back. */
    public static boolean settle(BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds, which is 15 s of looper time and 3 s of real sleep, before it gives
        // up with false. Each round moves the main looper's clock on for animations and debounces;
        // the sleep gives io threads time to post their results back.
        for (int i = 0; i < 300; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        return false;
    }
}
