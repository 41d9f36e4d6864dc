/*
 * Builds the patient presenter for examination sending by passing all fourteen collaborators
 * straight to its constructor, in the same order. It holds no state and does no checks of its own.
 * The constructor it calls checks every one of those parameters for null, so a missing dependency
 * throws when the presenter is created rather than later, when the screen first uses it.
 */
package eu.ixnerex.brasterandroid.ui.sending.searchpatient;

import eu.ixnerex.brasterandroid.analytics.AnalyticsTracker;
import eu.ixnerex.brasterandroid.session2.SessionCleaner;
import eu.ixnerex.brasterandroid.credentials.DeviceCredentialsStore;
import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.sync.UnsentExaminationRepository;
import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager;
import eu.ixnerex.brasterandroid.search.PatientSearchService;
import eu.ixnerex.device.DeviceController;

import io.reactivex.Scheduler;

public final class ExaminationSendingPatientPresenterFactory {
   public ExaminationSendingPatientPresenterFactory() {
   }

   /**
    * Static, so callers need no factory instance. Any change to the presenter's constructor
    * signature must be mirrored in this parameter list and in the argument order of the call
    * below.
    */
   public static ExaminationSendingPatientPresenter create(ExaminationSendingNavigator navigator, ExaminationFlow examinationFlowController, DeviceController deviceController, SessionCleaner repositoryInvalidator, Scheduler ioScheduler, Scheduler mainThreadScheduler, com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider, AnalyticsTracker answersLogger, ExaminationDeviceManager wifiConnectionManager, DeviceCredentialsStore deviceCredentialsRepository, ExaminationIngredientsRepository examinationIngredientsRepository, PatientSearchService patientsDownloader, ExaminerInteractor examinerContext, UnsentExaminationRepository unsentExaminationRepository) {
      return new ExaminationSendingPatientPresenter(navigator, examinationFlowController, deviceController, repositoryInvalidator, ioScheduler, mainThreadScheduler, lifecycleProvider, answersLogger, wifiConnectionManager, deviceCredentialsRepository, examinationIngredientsRepository, patientsDownloader, examinerContext, unsentExaminationRepository);
   }
}
