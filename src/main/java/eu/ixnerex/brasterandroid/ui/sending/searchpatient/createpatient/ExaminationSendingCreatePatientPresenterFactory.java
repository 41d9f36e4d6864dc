/*
 * Creates the sending-flow create-patient presenter by passing all fifteen dependencies straight
 * to its constructor, in the same order, and returning the new instance. Nothing is cached, so
 * every call yields a separate presenter whose unsent examination id starts at -1.
 */
package eu.ixnerex.brasterandroid.ui.sending.searchpatient.createpatient;

import dagger.internal.Factory;

import eu.ixnerex.brasterandroid.analytics.AnalyticsTracker;
import eu.ixnerex.brasterandroid.model.PatientSearchApi;
import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.domain.examiner.ExaminerNameProvider;
import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager;
import eu.ixnerex.brasterandroid.session2.SessionCleaner;
import eu.ixnerex.brasterandroid.credentials.DeviceCredentialsStore;
import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.sync.UnsentExaminationRepository;
import eu.ixnerex.brasterandroid.ui.createpatient.CreatePatientNavigator;
import eu.ixnerex.device.DeviceController;

import io.reactivex.Scheduler;

public final class ExaminationSendingCreatePatientPresenterFactory {
    /**
     * The argument order must match the constructor exactly. The two Scheduler parameters are the
     * only ones that share a type, so swapping ioScheduler and mainThreadScheduler would still
     * compile but would change which scheduler the base presenter receives in each slot.
     */
    public static ExaminationSendingCreatePatientPresenter create(CreatePatientNavigator navigator, ExaminationFlow examinationFlowController, DeviceController deviceController, SessionCleaner repositoryInvalidator, com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider, Scheduler ioScheduler, Scheduler mainThreadScheduler, AnalyticsTracker answersLogger, ExaminationDeviceManager wifiConnectionManager, DeviceCredentialsStore deviceCredentialsRepository, ExaminationIngredientsRepository examinationIngredientsRepository, PatientSearchApi patientService, ExaminerNameProvider languageProvider, ExaminerInteractor examinerContext, UnsentExaminationRepository unsentExaminationRepository) {
        return new ExaminationSendingCreatePatientPresenter(
                navigator,
                examinationFlowController,
                deviceController,
                repositoryInvalidator,
                lifecycleProvider,
                ioScheduler,
                mainThreadScheduler,
                answersLogger,
                wifiConnectionManager,
                deviceCredentialsRepository,
                examinationIngredientsRepository,
                patientService,
                languageProvider,
                examinerContext,
                unsentExaminationRepository);
    }
}
