/*
 * Presenter for the examination-listing patient search. All its device, session, search and
 * examiner handling comes from PatientsBasePresenter. It overrides only what happens after a
 * choice: selecting a patient opens that patient's examination list. Both back and updateUsbView
 * send the user to the dashboard through ExaminationListingNavigator.
 */
package eu.ixnerex.brasterandroid.ui.examinationlisting.searchpatient;

import eu.ixnerex.brasterandroid.analytics.AnalyticsTracker;
import eu.ixnerex.brasterandroid.model.PatientData;
import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager;
import eu.ixnerex.brasterandroid.search.PatientSearchService;
import eu.ixnerex.brasterandroid.session2.SessionCleaner;
import eu.ixnerex.brasterandroid.credentials.DeviceCredentialsStore;
import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.ui.patients.PatientsBasePresenter;
import eu.ixnerex.device.DeviceController;

import io.reactivex.Scheduler;

import kotlin.jvm.internal.Intrinsics;

public final class ExaminationListingPresenter
    extends PatientsBasePresenter<ExaminationListingView, ExaminationListingNavigator> {

  /**
   * Re-declared with the narrower view type. It only null-checks and delegates to the base.
   */
  public void setView(ExaminationListingView view) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.setView(view);
  }

  @Override
  public void updateUsbView() {
    getNavigator().navigateToDashboard();
  }

  /**
   * Back leads to the same place as updateUsbView: the dashboard.
   */
  public void onBackRequested() {
    getNavigator().navigateToDashboard();
  }

  @Override
  public void onPatientSelected(PatientData patientData) {
    Intrinsics.checkParameterIsNotNull(patientData, "patientData");
    getNavigator().openPatientExamination(patientData);
  }

  /**
   * All thirteen dependencies are passed on unchanged to PatientsBasePresenter. This class keeps
   * no fields of its own.
   */
  public ExaminationListingPresenter(ExaminationListingNavigator navigator,
      ExaminationFlow examinationFlowController,
      DeviceController deviceController,
      SessionCleaner repositoryInvalidator,
      Scheduler ioScheduler,
      Scheduler mainThreadScheduler,
      com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider,
      AnalyticsTracker answersLogger,
      ExaminationDeviceManager wifiConnectionManager,
      DeviceCredentialsStore deviceCredentialsRepository,
      ExaminationIngredientsRepository examinationIngredientsRepository,
      PatientSearchService patientsDownloader,
      ExaminerInteractor examinerContext) {
    super(navigator,
        examinationFlowController,
        deviceController,
        repositoryInvalidator,
        ioScheduler,
        mainThreadScheduler,
        lifecycleProvider,
        answersLogger,
        wifiConnectionManager,
        deviceCredentialsRepository,
        examinationIngredientsRepository, patientsDownloader,
        examinerContext);
    // These null checks run only after the base constructor has already received the arguments.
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
  }
}
