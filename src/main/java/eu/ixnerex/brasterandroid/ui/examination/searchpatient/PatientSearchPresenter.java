/*
 * Drives patient selection in the examination flow. Choosing a patient stores it, with the
 * acclimatization time found from its feature values, in the ingredients repository and then
 * subscribes to the flow's advance from the patient search screen; completion records the
 * selection-ended step and stops the flow through the navigator. The subscription field, guarded
 * by synchronized, keeps at most one advance running, and a name filter change opens patient
 * creation with those names.
 */
package eu.ixnerex.brasterandroid.ui.examination.searchpatient;

import timber.log.Timber;

import eu.ixnerex.brasterandroid.analytics.AnalyticsTracker;
import eu.ixnerex.brasterandroid.model.PatientData;
import eu.ixnerex.brasterandroid.model.PatientDataMappersKt;
import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager;
import eu.ixnerex.brasterandroid.examination.ExaminationEvent;
import eu.ixnerex.brasterandroid.examination.ExaminationEventType;
import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.examination.Screen;
import eu.ixnerex.brasterandroid.search.AcclimatizationTimeReader;
import eu.ixnerex.brasterandroid.search.PatientSearchService;
import eu.ixnerex.brasterandroid.session2.SessionCleaner;
import eu.ixnerex.brasterandroid.credentials.DeviceCredentialsStore;
import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.ui.patients.PatientsBasePresenter;
import eu.ixnerex.device.DeviceController;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class PatientSearchPresenter extends PatientsBasePresenter<PatientSearchView, CreatePatientNavigator> {
    /**
     * Non-null while an advance subscription exists; cleared on dispose or error so a later call
     * can subscribe again.
     */
    private Disposable subscription;
    private final Scheduler ioScheduler;
    private final ExaminationIngredientsRepository examinationIngredientsRepository;
    private final AcclimatizationTimeReader patientAcclimatizationTimeHelper;

    /**
     * Synchronized so two callers, such as onPatientSelected and subscribeToSelection, cannot both
     * see a null field and start two advances.
     */
    private final synchronized void subscribeSuccessFlow() {
        if (this.subscription != null) {
            Timber.v("Success flow already subscribed");
        } else {
            // After normal completion neither doOnDispose nor doOnError runs, so the field stays
            // set and later calls only log that the flow is already subscribed.
            this.subscription = getExaminationFlowController().advance(Screen.PATIENT_SEARCH).doOnDispose(new Action() {
                @Override
                public final void run() {
                    PatientSearchPresenter.this.subscription = null;
                }
            }).subscribeOn(this.ioScheduler).observeOn(getMainThreadScheduler()).doOnError(new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable error) {
                    PatientSearchPresenter.this.subscription = null;
                }
            }).subscribe(PatientSelectionLogger.instance, SelectionErrorLogger.instance, new Action() {
                @Override
                public final void run() {
                    PatientSearchPresenter.this.examinationIngredientsRepository.storeExaminationStep(ExaminationEvent.Companion.create(ExaminationEventType.PATIENT_SELECTION_ENDED));
                    PatientSearchPresenter.this.getNavigator().stopFlow();
                }
            });
        }

    }

    @Override
    public void updateUsbView() {
        // A USB view update resets the examination through the base class.
        this.resetExamination();
    }

    @Override
    public void onPatientSelected(PatientData patientData) {
        Intrinsics.checkParameterIsNotNull(patientData, "patientData");
        // The patient is stored before subscribing, so the selected data is already in the
        // repository when the advance starts.
        this.examinationIngredientsRepository.storeSelectedPatient(PatientDataMappersKt.convertToSelectedPatientData(patientData, this.patientAcclimatizationTimeHelper.findAcclimatizationTime(patientData.getPatientFeaturesValues())));
        this.subscribeSuccessFlow();
    }

    @Override
    public void onFilterChanged(String firstName, String lastName) {
        // A filter change opens patient creation with the filter's first and last names instead of
        // filtering here.
        this.getNavigator().openCreatePatient(firstName, lastName);
    }

    public final void subscribeToSelection() {
        // Used when the creation screen returns result code 2; it stores no patient and goes
        // through the same single-subscription guard.
        this.subscribeSuccessFlow();
    }

    public final void reportSelectionStarted() {
        // Called from the activity's onStart, so one step is stored per start.
        this.examinationIngredientsRepository.storeExaminationStep(ExaminationEvent.Companion.create(ExaminationEventType.PATIENT_SELECTION_STARTED));
    }

    public void attachView(PatientSearchView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.setView(view);
    }

    /**
     * Passes its arguments to the base presenter and keeps only the io scheduler, repository and
     * acclimatization reader; the main thread scheduler is read back through
     * getMainThreadScheduler.
     */
    public PatientSearchPresenter(CreatePatientNavigator navigator, ExaminationFlow examinationFlowController, DeviceController deviceController, SessionCleaner repositoryInvalidator, Scheduler ioScheduler, Scheduler mainThreadScheduler, com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider, AnalyticsTracker answersLogger, ExaminationDeviceManager wifiConnectionManager, DeviceCredentialsStore deviceCredentialsRepository, ExaminationIngredientsRepository examinationIngredientsRepository, PatientSearchService patientsDownloader, ExaminerInteractor examinerContext, AcclimatizationTimeReader patientAcclimatizationTimeHelper) {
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
        Intrinsics.checkParameterIsNotNull(patientAcclimatizationTimeHelper, "patientAcclimatizationTimeHelper");
        this.ioScheduler = ioScheduler;
        this.examinationIngredientsRepository = examinationIngredientsRepository;
        this.patientAcclimatizationTimeHelper = patientAcclimatizationTimeHelper;
    }
}
