/*
 * Used by dependency injection to build ExaminationCreatePatientPresenter, forwarding its thirteen
 * dependencies unchanged.
 */
package eu.ixnerex.brasterandroid.ui.examination.searchpatient.createpatient;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import eu.ixnerex.brasterandroid.analytics.AnalyticsTracker;
import eu.ixnerex.brasterandroid.session2.SessionCleaner;
import eu.ixnerex.brasterandroid.credentials.DeviceCredentialsStore;
import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager;
import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.domain.examiner.ExaminerNameProvider;
import eu.ixnerex.brasterandroid.model.PatientSearchApi;
import eu.ixnerex.brasterandroid.ui.createpatient.CreatePatientNavigator;
import eu.ixnerex.device.DeviceController;

import io.reactivex.Scheduler;

public final class ExaminationCreatePatientPresenterFactory {
    /**
     * Arguments go to the constructor in the same order. ioScheduler and mainThreadScheduler share
     * a type, so swapping them would still compile but would move work onto the other scheduler.
     * The constructor rejects any null argument with an exception, after calling its superclass.
     */
    public static ExaminationCreatePatientPresenter newInstance(CreatePatientNavigator createPatientNavigator, ExaminationFlow examinationFlow, DeviceController deviceController, SessionCleaner repositoryInvalidator, LifecycleProvider<ActivityEvent> lifecycleProvider, Scheduler ioScheduler, Scheduler mainThreadScheduler, AnalyticsTracker answersLogger, ExaminationDeviceManager wifiConnectionManager, DeviceCredentialsStore deviceCredentialsRepository, ExaminationIngredientsRepository examinationIngredientsRepository, PatientSearchApi patientService, ExaminerNameProvider languageProvider) {
        return new ExaminationCreatePatientPresenter(createPatientNavigator, examinationFlow, deviceController, repositoryInvalidator, lifecycleProvider, ioScheduler, mainThreadScheduler, answersLogger, wifiConnectionManager, deviceCredentialsRepository, examinationIngredientsRepository, patientService, languageProvider);
    }
}
