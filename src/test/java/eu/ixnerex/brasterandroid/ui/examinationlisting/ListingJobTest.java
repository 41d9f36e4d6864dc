/*
 * Exercises the examination listings end to end. After logIn, the state that earlier jobs would
 * leave is built through the app's own Retrofit services: a camera, patients and examinations on
 * the server, plus, in the first test, a row in the unsent store. The test then opens a listing
 * from the dashboard and waits with SendingJobTest.settle until the RecyclerView holds the
 * expected rows. Views are reached by data binding on the root that SendingJobTest.content
 * returns. The first test checks how my examinations are grouped; the second goes through the
 * patient search to one patient's examinations and how they page.
 */
package eu.ixnerex.brasterandroid.ui.examinationlisting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import eu.ixnerex.brasterandroid.AppSession;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.databinding.AbstractPatientSearchBinding;
import eu.ixnerex.brasterandroid.databinding.DashboardBinding2;
import eu.ixnerex.brasterandroid.databinding.ExaminationListingBaseBinding;
import eu.ixnerex.brasterandroid.examination.patient.SelectedPatient;
import eu.ixnerex.brasterandroid.examination2.ImmutableExaminationPackage;
import eu.ixnerex.brasterandroid.model.DeviceForRegister;
import eu.ixnerex.brasterandroid.model.DocumentLanguage;
import eu.ixnerex.brasterandroid.model.NewPatient;
import eu.ixnerex.brasterandroid.model.ServiceModule;
import eu.ixnerex.brasterandroid.sync.UnsentExaminationEntity;
import eu.ixnerex.brasterandroid.sync.UnsentExaminationRepository;
import eu.ixnerex.brasterandroid.ui.examinationlisting.myexamination.ExaminationListingActivity;
import eu.ixnerex.brasterandroid.ui.examinationlisting.patientexamination.ExaminationPatientListingActivity;
import eu.ixnerex.brasterandroid.ui.sending.SendingJobTest;
import eu.ixnerex.brasterandroid.ui.examinationlisting.searchpatient.ExaminationListingPatientSearchActivity;
import retrofit2.Retrofit;

/** Job 13: my examinations, from the home screen: the unsent first, then the server's. */
@RunWith(RobolectricTestRunner.class)
public class ListingJobTest {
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
    public void myExaminationsListTheUnsentFirstThenTheServers() throws Exception {
        app.server.grantExaminations(1, 0);
        app.logIn();
        // What the earlier jobs leave: a patient with one examination made on the server, and one
        // examination stored unsent.
        Retrofit api = AppSession.graph("apiRetrofitProvider");
        ServiceModule services = new ServiceModule();
        // blockingFirst waits for each call, so camera 1234 exists before the patient and the
        // patient before the examination made for that camera; one examination was granted before
        // login for it.
        services.createDeviceService(api, AppSession.graph("httpErrorParserProvider")).putDevice(new DeviceForRegister("1234", "pw")).blockingFirst();
        services.createPatientService(api, AppSession.graph("httpErrorParserProvider"))
                .fetchPatients(new NewPatient("1980-02-03", "P-7", 1, new DocumentLanguage("en"))).blockingFirst();
        services.createExaminationService(api, AppSession.graph("httpErrorParserProvider")).createExamination("1234", 1, 1, false).blockingFirst();
        UnsentExaminationEntity examination = new UnsentExaminationEntity();
        // The package path names no file; the listing still shows the entry, from its stored
        // fields.
        examination.setExaminationPackage(new ImmutableExaminationPackage("/no/package.tar", "1234", System.currentTimeMillis()));
        examination.setSelectedPatient(new SelectedPatient("P-7", "1980-02-03", 1, "", null, false, "en"));
        examination.setUnitId(1);
        AppSession.<UnsentExaminationRepository>graph("unsentExaminationStoreProvider").insert(examination).blockingFirst();

        // Home screen, my examinations: the unsent group, then the server's.
        DashboardBinding2 home = DataBindingUtil.bind(null, app.controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.dashboard_content_container).getView(), R.layout.fragment_dashboard);
        // dividerTop on the dashboard opens my examinations.
        home.dividerTop.performClick();
        ExaminationListingActivity mine = AppSession.startedActivity(app.controller.get(), ExaminationListingActivity.class);
        RecyclerView list = DataBindingUtil.<ExaminationListingBaseBinding>bind(null, SendingJobTest.content(mine), R.layout.activity_examination_listing).recyclerView;
        // Four rows are expected: the unsent header, the unsent examination, the sent header and
        // the server's examination. The wait also requires all four to be laid out, because
        // getChildAt reads attached views only.
        assertTrue(SendingJobTest.settle(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() == 4));
        assertEquals(mine.getString(R.string.examination_list_unsent_group_header), headerText(list.getChildAt(0)));
        // The unsent row's action button offers sending.
        assertEquals(mine.getString(R.string.examination_list_send),
                ((TextView) list.getChildAt(1).findViewById(R.id.examination_item_action_button)).getText().toString());
        assertEquals(mine.getString(R.string.examination_list_sent_group_header), headerText(list.getChildAt(2)));
    }

    @Test
    public void aPatientsExaminationsAreListedPageByPageAfterSearchAndPick() throws Exception {
        // 105 examinations are granted, one for each made below.
        app.server.grantExaminations(105, 0);
        app.logIn();
        // Two patients on the server: 104 examinations of the first (id 1), one of the second.
        Retrofit api = AppSession.graph("apiRetrofitProvider");
        ServiceModule services = new ServiceModule();
        services.createDeviceService(api, AppSession.graph("httpErrorParserProvider")).putDevice(new DeviceForRegister("1234", "pw")).blockingFirst();
        // Two patients are made; the second argument of createExamination below picks 1 or 2.
        for (String patient : new String[] {"P-7", "P-8"}) {
            services.createPatientService(api, AppSession.graph("httpErrorParserProvider"))
                    .fetchPatients(new NewPatient("1980-02-03", patient, 1, new DocumentLanguage("en"))).blockingFirst();
        }
        for (int i = 0; i < 105; i++) {
            // Only i == 8 goes to 2, so patient 1 gets 104 examinations and patient 2 gets one.
            services.createExaminationService(api, AppSession.graph("httpErrorParserProvider")).createExamination("1234", i == 8 ? 2 : 1, 1, false).blockingFirst();
        }

        // Home screen's bottom button: the patient search; search, pick the first, continue.
        DashboardBinding2 home = DataBindingUtil.bind(null, app.controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.dashboard_content_container).getView(), R.layout.fragment_dashboard);
        // dividerBottom opens the listing's patient search.
        home.dividerBottom.performClick();
        ExaminationListingPatientSearchActivity search = AppSession.startedActivity(app.controller.get(), ExaminationListingPatientSearchActivity.class);
        AbstractPatientSearchBinding searchBinding = DataBindingUtil.bind(null, SendingJobTest.content(search), R.layout.activity_patient_search);
        searchBinding.searchPatientLayout.searchPatientButton.performClick();
        // The first row has to carry its click listener before it is clicked.
        assertTrue(SendingJobTest.settle(() -> searchBinding.patientList.getChildCount() > 0 && searchBinding.patientList.getChildAt(0).hasOnClickListeners()));
        searchBinding.patientList.getChildAt(0).performClick();
        searchBinding.searchPatientContinueButton.performClick();

        // That patient's examinations from the server with their status, in two pages (100 a page):
        // the loading row at the end of the first, when shown, fetches the next, and goes with the last.
        assertTrue(SendingJobTest.settle(() -> shadowOf(search).peekNextStartedActivity() != null));
        ExaminationPatientListingActivity listing = AppSession.startedActivity(search, ExaminationPatientListingActivity.class);
        RecyclerView list = DataBindingUtil.<ExaminationListingBaseBinding>bind(null, SendingJobTest.content(listing), R.layout.activity_examination_listing).examinationListingList;
        RecyclerView.Adapter<?> rows = list.getAdapter();
        // The first page holds 100 examinations plus the loading row, 101 items in all.
        assertTrue(SendingJobTest.settle(() -> rows.getItemCount() == 101 && list.getChildCount() > 0));
        // Bringing position 100, the loading row, into view fetches the second page: four more
        // examinations make 104. The last item then has the view type of the first row, so the
        // loading row is gone.
        list.scrollToPosition(100);
        assertTrue(SendingJobTest.settle(() -> rows.getItemCount() == 104 && rows.getItemViewType(103) == rows.getItemViewType(0)));
        list.scrollToPosition(103);
        // Scrolling takes effect at the next layout, so the test waits until position 103 has a
        // holder.
        assertTrue(SendingJobTest.settle(() -> list.findViewHolderForAdapterPosition(103) != null));
        // The first attached row shows the unsent status for an examination listed from the
        // server.
        assertEquals(listing.getString(R.string.past_ex_unsent_status),
                ((TextView) list.getChildAt(0).findViewById(R.id.examination_item_status)).getText().toString());
    }

    /**
     * The text of a group header row.
     */
    private static String headerText(View item) {
        return ((TextView) item.findViewById(R.id.header_text)).getText().toString();
    }
}
