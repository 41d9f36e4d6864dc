/*
 * Drives the patient search screen shown while sending a stored examination that has not yet been
 * sent. The activity first gives it the examination's row id and a patient id from its intent.
 * Selecting an existing patient writes that patient into the stored row and then opens the sending
 * screen. A filter change hands the typed values to the create-patient screen instead. After that
 * screen returns, sendUnsentExamination reloads the same row and opens the sending screen, while
 * back presses and USB view updates lead to the dashboard.
 */
package eu.ixnerex.brasterandroid.ui.sending.searchpatient;

import timber.log.Timber;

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

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import kotlin.jvm.internal.Intrinsics;

public final class ExaminationSendingPatientPresenter extends PatientsBasePresenter<ExaminationSendingPatientView, ExaminationSendingNavigator> {
   /**
    * Passed on to the create-patient screen; it stays null until the activity sets it.
    */
   private String selectedPatientId;
   /**
    * Set by onPatientSelected and never cleared in this class.
    */
   private io.reactivex.disposables.Disposable sendSubscription;
   private final UnsentExaminationRepository unsentExaminationRepository;
   /**
    * Holds -1 until setUnsentExaminationRowId is called. The activity also uses -1 when its intent
    * lacks the extra, and every repository lookup here uses whatever value is current.
    */
   private int unsentExaminationRowId;

   public ExaminationSendingPatientPresenter(ExaminationSendingNavigator navigator, ExaminationFlow examinationFlowController, DeviceController deviceController, SessionCleaner repositoryInvalidator, Scheduler ioScheduler, Scheduler mainThreadScheduler, com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider, AnalyticsTracker answersLogger, ExaminationDeviceManager wifiConnectionManager, DeviceCredentialsStore deviceCredentialsRepository, ExaminationIngredientsRepository examinationIngredientsRepository, PatientSearchService patientsDownloader, ExaminerInteractor examinerContext, UnsentExaminationRepository unsentExaminationRepository) {
      super(navigator, examinationFlowController, deviceController, repositoryInvalidator, ioScheduler, mainThreadScheduler, lifecycleProvider, answersLogger, wifiConnectionManager, deviceCredentialsRepository, examinationIngredientsRepository, patientsDownloader, examinerContext);
      Intrinsics.checkParameterIsNotNull(navigator, "navigator");
      Intrinsics.checkParameterIsNotNull(examinationFlowController, "examinationFlowController");
      Intrinsics.checkParameterIsNotNull(deviceController, "deviceController");
      Intrinsics.checkParameterIsNotNull(repositoryInvalidator, "repositoryInvalidator");
      Intrinsics.checkParameterIsNotNull(ioScheduler, "ioScheduler");
      Intrinsics.checkParameterIsNotNull(mainThreadScheduler, "mainThreadScheduler");
      Intrinsics.checkParameterIsNotNull(lifecycleProvider, "lifecycleProvider");
      Intrinsics.checkParameterIsNotNull(answersLogger, "answersLogger");
      Intrinsics.checkParameterIsNotNull(wifiConnectionManager, "wifiConnectionManager");
      Intrinsics.checkParameterIsNotNull(deviceCredentialsRepository, "deviceCredentialsRepository");
      Intrinsics.checkParameterIsNotNull(examinationIngredientsRepository, "examinationIngredientsRepository");
      Intrinsics.checkParameterIsNotNull(patientsDownloader, "patientsDownloader");
      Intrinsics.checkParameterIsNotNull(examinerContext, "examinerContext");
      Intrinsics.checkParameterIsNotNull(unsentExaminationRepository, "unsentExaminationRepository");
      this.unsentExaminationRepository = unsentExaminationRepository;
      this.unsentExaminationRowId = -1;
   }

   @Override
   public void updateUsbView() {
      this.getNavigator().navigateToDashboard();
   }

   public void onBackPressed() {
      this.getNavigator().navigateToDashboard();
   }

   @Override
   public void onFilterChanged(String externalPatientId, String dateOfBirth) {
      // Each filter change opens the create-patient screen rather than filtering here. It carries
      // the current row id and selected patient id along with the typed values.
      this.getNavigator().startCreatePatient(this.unsentExaminationRowId, externalPatientId, dateOfBirth, this.selectedPatientId);
   }

   @Override
   public void onPatientSelected(final PatientData patientData) {
      Intrinsics.checkParameterIsNotNull(patientData, "patientData");
      // An earlier selection chain is only logged here; the new chain still starts and overwrites
      // the field.
      if (this.sendSubscription != null) {
         Timber.e("Send for selected patient subscribed");
      }

      // Order: look up the row, put the chosen patient on it, and persist it. Only when the update
      // emits is the sending screen opened, with the same object, so that screen receives the
      // examination with the new patient already set.
      this.sendSubscription = this.unsentExaminationRepository.findByRowid(this.unsentExaminationRowId).flatMap(new Function<UnsentExamination, Observable<Boolean>>() {
         @Override
         public final Observable<Boolean> apply(final UnsentExamination unsentExamination) {
            Intrinsics.checkParameterIsNotNull(unsentExamination, "unsentExamination");
            // Replaces the patient held on this examination object before the update writes it
            // back.
            unsentExamination.setSelectedPatient(PatientDataMappersKt.convertToSelectedPatientData(patientData, null, 1, null));
            return unsentExaminationRepository.update(unsentExamination).doOnNext(new Consumer<Boolean>() {
               @Override
               public final void accept(Boolean updated) {
                  ExaminationSendingNavigator navigator = getNavigator();
                  Intrinsics.checkExpressionValueIsNotNull(unsentExamination, "unsentExamination");
                  navigator.openExaminationSending(unsentExamination);
               }
            });
         }
      }).subscribe(new Consumer<Boolean>() {
         @Override
         public final void accept(Boolean updated) {
            // Only logs; by the time this runs, the doOnNext above has already opened the sending
            // screen.
            Timber.v("New patient added to unsent examination rowId=" + unsentExaminationRowId);
         }
      }, new Consumer<Throwable>() {
         @Override
         public final void accept(Throwable error) {
            // A failed lookup or update is only logged, so nothing here moves the user off this
            // screen.
            Timber.v(error, "Unable to add new patient to unsent examination rowId=" + unsentExaminationRowId);
         }
      });
   }

   public final void sendUnsentExamination() {
      // Same lookup as onPatientSelected, but the patient is left unchanged: the row is reopened
      // as stored, for example after the create-patient screen returns result code 2.
      Observable<UnsentExamination> examination = this.unsentExaminationRepository.findByRowid(this.unsentExaminationRowId).doOnNext(new Consumer<UnsentExamination>() {
         @Override
         public final void accept(UnsentExamination unsentExamination) {
            ExaminationSendingNavigator navigator = getNavigator();
            Intrinsics.checkExpressionValueIsNotNull(unsentExamination, "it");
            navigator.openExaminationSending(unsentExamination);
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(examination, "unsentExaminationReposit\u2026oExaminationSending(it) }");
      // Errors go to NavigationErrorLogger. Completion and each item are ignored here, because
      // navigation already happens in doOnNext.
      io.reactivex.rxkotlin.SubscribersKt.subscribeBy(examination, NavigationErrorLogger.INSTANCE, () -> kotlin.Unit.INSTANCE, it -> kotlin.Unit.INSTANCE);
   }

   public final void setSelectedPatientId(String selectedPatientId) {
      this.selectedPatientId = selectedPatientId;
   }

   public final void setUnsentExaminationRowId(int rowId) {
      this.unsentExaminationRowId = rowId;
   }

   public void attachView(ExaminationSendingPatientView view) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      // Stores the view through the base class; the activity calls this before its own
      // super.onCreate.
      super.setView(view);
   }
}
