package eu.ixnerex.brasterandroid.ui.sending.searchpatient;

import eu.ixnerex.brasterandroid.analytics.AnalyticsTracker;
import eu.ixnerex.brasterandroid.model.PatientData;
import eu.ixnerex.brasterandroid.model.PatientDataMappersKt;
import eu.ixnerex.brasterandroid.session2.SessionCleaner;
import eu.ixnerex.brasterandroid.credentials.DeviceCredentialsStore;
import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.sync.UnsentExamination;
import eu.ixnerex.brasterandroid.sync.UnsentExaminationRepository;
import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager;
import eu.ixnerex.brasterandroid.search.PatientSearchService;
import eu.ixnerex.brasterandroid.ui.patients.PatientsBasePresenter;
import eu.ixnerex.device.DeviceController;

import h.b.i0.g_2;
import h.b.i0.o;
import h.b.q;
import h.b.y;

import j.f0.d.k_2;

/**
 * Links a chosen or newly created patient to one stored unsent examination, identified by its row
 * id.
 */
public final class ExaminationSendingPatientPresenter extends PatientsBasePresenter<ExaminationSendingPatientView, ExaminationSendingNavigator> {
   private String selectedPatientId;
   private h.b.g0.c_2 sendSubscription;
   private final UnsentExaminationRepository unsentExaminationRepository;
   private int unsentExaminationRowId;

   public ExaminationSendingPatientPresenter(ExaminationSendingNavigator navigator, ExaminationFlow examinationFlowController, DeviceController deviceController, SessionCleaner repositoryInvalidator, y ioScheduler, y mainThreadScheduler, e.h.a.b<e.h.a.f.a> lifecycleProvider, AnalyticsTracker answersLogger, ExaminationDeviceManager wifiConnectionManager, DeviceCredentialsStore deviceCredentialsRepository, ExaminationIngredientsRepository examinationIngredientsRepository, PatientSearchService patientsDownloader, ExaminerInteractor examinerContext, UnsentExaminationRepository unsentExaminationRepository) {
      super(navigator, examinationFlowController, deviceController, repositoryInvalidator, ioScheduler, mainThreadScheduler, lifecycleProvider, answersLogger, wifiConnectionManager, deviceCredentialsRepository, examinationIngredientsRepository, patientsDownloader, examinerContext);
      k_2.b(navigator, "navigator");
      k_2.b(examinationFlowController, "examinationFlowController");
      k_2.b(deviceController, "deviceController");
      k_2.b(repositoryInvalidator, "repositoryInvalidator");
      k_2.b(ioScheduler, "ioScheduler");
      k_2.b(mainThreadScheduler, "mainThreadScheduler");
      k_2.b(lifecycleProvider, "lifecycleProvider");
      k_2.b(answersLogger, "answersLogger");
      k_2.b(wifiConnectionManager, "wifiConnectionManager");
      k_2.b(deviceCredentialsRepository, "deviceCredentialsRepository");
      k_2.b(examinationIngredientsRepository, "examinationIngredientsRepository");
      k_2.b(patientsDownloader, "patientsDownloader");
      k_2.b(examinerContext, "examinerContext");
      k_2.b(unsentExaminationRepository, "unsentExaminationRepository");
      this.unsentExaminationRepository = unsentExaminationRepository;
      // -1 until the activity sets the row id from its intent.
      this.unsentExaminationRowId = -1;
   }

   @Override
   public void onCloseClicked() {
      this.getNavigator().navigateToDashboard();
   }

   @Override
   public void onBackPressed() {
      this.getNavigator().navigateToDashboard();
   }

   @Override
   public void onFilterChanged(String externalPatientId, String dateOfBirth) {
      // A filter change here opens patient creation with the current search values instead of
      // refiltering.
      this.getNavigator().startCreatePatient(this.unsentExaminationRowId, externalPatientId, dateOfBirth, this.selectedPatientId);
   }

   @Override
   public void onPatientSelected(final PatientData patientData) {
      k_2.b(patientData, "patientData");
      // A second selection only logs; the earlier subscription is replaced but not disposed, so
      // both may still run.
      if (this.sendSubscription != null) {
         n.a.a.e("Send for selected patient subscribed");
      }

      // Loads the row, stores the selected patient on it, saves it, and opens the sending screen
      // after the update emits.
      this.sendSubscription = this.unsentExaminationRepository.findByRowid(this.unsentExaminationRowId).flatMap(new o<UnsentExamination, q<Boolean>>() {
         @Override
         public final q<Boolean> a(final UnsentExamination unsentExamination) {
            k_2.b(unsentExamination, "unsentExamination");
            unsentExamination.setSelectedPatient(PatientDataMappersKt.convertToSelectedPatientData(patientData, null, 1, null));
            // Navigation happens once per update emission, regardless of whether the value is true
            // or false.
            return unsentExaminationRepository.update(unsentExamination).doOnNext(new g_2<Boolean>() {
               @Override
               public final void a(Boolean updated) {
                  ExaminationSendingNavigator navigator = getNavigator();
                  k_2.a(unsentExamination, "unsentExamination");
                  navigator.openExaminationSending(unsentExamination);
               }
            });
         }
      }).subscribe(new g_2<Boolean>() {
         @Override
         public final void a(Boolean updated) {
            n.a.a.a("New patient added to unsent examination rowId=" + unsentExaminationRowId);
         }
      }, new g_2<Throwable>() {
         @Override
         public final void a(Throwable error) {
            // Errors are only logged; the user stays on this screen.
            n.a.a.a(error, "Unable to add new patient to unsent examination rowId=" + unsentExaminationRowId);
         }
      });
   }

   /**
    * Used after a patient was created elsewhere; reloads the row so the sending screen sees the
    * stored patient.
    */
   public final void sendUnsentExamination() {
      q<UnsentExamination> examination = this.unsentExaminationRepository.findByRowid(this.unsentExaminationRowId).doOnNext(new g_2<UnsentExamination>() {
         @Override
         public final void a(UnsentExamination unsentExamination) {
            ExaminationSendingNavigator navigator = getNavigator();
            k_2.a(unsentExamination, "it");
            navigator.openExaminationSending(unsentExamination);
         }
      });
      k_2.a(examination, "unsentExaminationReposit\u2026oExaminationSending(it) }");
      // Failures go to NavigationErrorLogger, which only logs them.
      h.b.o0.c_2.a(examination, NavigationErrorLogger.INSTANCE, null, null, 6, null);
   }

   public final void setSelectedPatientId(String selectedPatientId) {
      this.selectedPatientId = selectedPatientId;
   }

   public final void setUnsentExaminationRowId(int rowId) {
      this.unsentExaminationRowId = rowId;
   }

   public void attachView(ExaminationSendingPatientView view) {
      k_2.b(view, "view");
      super.attachView(view);
   }
}
