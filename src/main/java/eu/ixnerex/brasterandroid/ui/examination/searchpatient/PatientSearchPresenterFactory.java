/*
 * Builds PatientSearchPresenter instances from their fourteen dependencies through one static
 * method with no caching, so each call returns a new presenter.
 */
package eu.ixnerex.brasterandroid.ui.examination.searchpatient;

import eu.ixnerex.brasterandroid.analytics.AnalyticsTracker;
import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager;
import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.search.AcclimatizationTimeReader;
import eu.ixnerex.brasterandroid.search.PatientSearchService;
import eu.ixnerex.brasterandroid.session2.SessionCleaner;
import eu.ixnerex.brasterandroid.credentials.DeviceCredentialsStore;
import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.device.DeviceController;

import io.reactivex.Scheduler;

import dagger.internal.Factory;

public final class PatientSearchPresenterFactory {
    /**
     * Arguments are forwarded in the constructor's exact order. Because ioScheduler and
     * mainThreadScheduler share the Scheduler type, swapping them here or at the call site still
     * compiles, yet the presenter would receive each scheduler under the other's name. Null checks
     * happen only in the constructor, so a null argument passes through here unchanged and fails
     * there.
     */
    public static PatientSearchPresenter create(CreatePatientNavigator navigator, ExaminationFlow examinationFlowController,
                                                DeviceController deviceController, SessionCleaner repositoryInvalidator,
                                                Scheduler ioScheduler, Scheduler mainThreadScheduler,
                                                com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider, AnalyticsTracker answersLogger,
                                                ExaminationDeviceManager wifiConnectionManager,
                                                DeviceCredentialsStore deviceCredentialsRepository,
                                                ExaminationIngredientsRepository examinationIngredientsRepository,
                                                PatientSearchService patientsDownloader, ExaminerInteractor examinerContext,
                                                AcclimatizationTimeReader patientAcclimatizationTimeHelper) {
        return new PatientSearchPresenter(navigator, examinationFlowController, deviceController, repositoryInvalidator,
                ioScheduler, mainThreadScheduler, lifecycleProvider, answersLogger, wifiConnectionManager,
                deviceCredentialsRepository, examinationIngredientsRepository, patientsDownloader, examinerContext,
                patientAcclimatizationTimeHelper);
    }
}
