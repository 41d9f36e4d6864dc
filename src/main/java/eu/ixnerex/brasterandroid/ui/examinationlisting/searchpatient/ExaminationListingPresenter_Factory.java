/*
 * Builds ExaminationListingPresenter instances for dependency injection through a single static
 * method. It passes all thirteen dependencies straight to the constructor in the same order.
 */
package eu.ixnerex.brasterandroid.ui.examinationlisting.searchpatient;

import dagger.internal.Factory;

import eu.ixnerex.brasterandroid.analytics.AnalyticsTracker;
import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager;
import eu.ixnerex.brasterandroid.search.PatientSearchService;
import eu.ixnerex.brasterandroid.session2.SessionCleaner;
import eu.ixnerex.brasterandroid.credentials.DeviceCredentialsStore;
import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.device.DeviceController;

import io.reactivex.Scheduler;

public final class ExaminationListingPresenter_Factory {
  /**
   * ioScheduler and mainThreadScheduler have the same type, so swapping them would still compile.
   * Keep the io one fifth and the main-thread one sixth.
   */
  public static ExaminationListingPresenter newInstance(ExaminationListingNavigator navigator, ExaminationFlow examinationFlowController, DeviceController deviceController, SessionCleaner repositoryInvalidator, Scheduler ioScheduler, Scheduler mainThreadScheduler, com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider, AnalyticsTracker answersLogger, ExaminationDeviceManager wifiConnectionManager, DeviceCredentialsStore deviceCredentialsRepository, ExaminationIngredientsRepository examinationIngredientsRepository, PatientSearchService patientsDownloader, ExaminerInteractor examinerContext) {
    return new ExaminationListingPresenter(navigator, examinationFlowController, deviceController, repositoryInvalidator, ioScheduler, mainThreadScheduler, lifecycleProvider, answersLogger, wifiConnectionManager, deviceCredentialsRepository, examinationIngredientsRepository, patientsDownloader, examinerContext);
  }
}
