/*
 * Presenter for the sending flow's create-patient screen; it reuses the shared create-patient
 * presenter for the form and adds a link to one unsent examination. The activity stores that
 * examination's row id through setUnsentExaminationId. When a patient is created, the record is
 * loaded by that id, given the new patient as its selected patient and written back; success or
 * failure is only logged. Cancelling the error dialog and showForm both send the user to the
 * dashboard, and updateUsbView reports the id of the examiner's selected unit.
 */
package eu.ixnerex.brasterandroid.ui.sending.searchpatient.createpatient;

import timber.log.Timber;

import eu.ixnerex.brasterandroid.analytics.AnalyticsTracker;
import eu.ixnerex.brasterandroid.model.CreatedPatientData;
import eu.ixnerex.brasterandroid.model.PatientDataMappersKt;
import eu.ixnerex.brasterandroid.model.PatientSearchApi;
import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.domain.examiner.ExaminerNameProvider;
import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager;
import eu.ixnerex.brasterandroid.session2.SessionCleaner;
import eu.ixnerex.brasterandroid.credentials.DeviceCredentialsStore;
import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.sync.UnsentExamination;
import eu.ixnerex.brasterandroid.sync.UnsentExaminationRepository;
import eu.ixnerex.brasterandroid.ui.createpatient.CreatePatientNavigator;
import eu.ixnerex.brasterandroid.ui.createpatient.CreatePatientPresenter;
import eu.ixnerex.device.DeviceController;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class ExaminationSendingCreatePatientPresenter extends CreatePatientPresenter<ExaminationSendingCreatePatientView, CreatePatientNavigator> {
    /**
     * Source of the selected unit that updateUsbView reads.
     */
    private final ExaminerInteractor examinerContext;
    /**
     * Row id of the unsent examination to update; it stays -1 until the activity passes the intent
     * extra, which itself defaults to -1.
     */
    private int unsentExaminationId = -1;
    private final UnsentExaminationRepository unsentExaminationRepository;

    public ExaminationSendingCreatePatientPresenter(CreatePatientNavigator navigator,
                                                    ExaminationFlow examinationFlowController,
                                                    DeviceController deviceController,
                                                    SessionCleaner repositoryInvalidator,
                                                    com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider,
                                                    Scheduler ioScheduler,
                                                    Scheduler mainThreadScheduler,
                                                    AnalyticsTracker answersLogger,
                                                    ExaminationDeviceManager wifiConnectionManager,
                                                    DeviceCredentialsStore deviceCredentialsRepository,
                                                    ExaminationIngredientsRepository examinationIngredientsRepository,
                                                    PatientSearchApi patientService,
                                                    ExaminerNameProvider languageProvider,
                                                    ExaminerInteractor examinerContext,
                                                    UnsentExaminationRepository unsentExaminationRepository) {
        // The first thirteen dependencies go to the base presenter unchanged; only the last two
        // are kept here.
        super(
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
                languageProvider);
        this.examinerContext = examinerContext;
        this.unsentExaminationRepository = unsentExaminationRepository;
    }

    public void attachView(ExaminationSendingCreatePatientView examinationSendingCreatePatientView) {
        // Registers the view with the base presenter; the activity calls this before its base
        // onCreate.
        super.setView(examinationSendingCreatePatientView);
    }

    @Override
    public void onDismissed() {
        // Serves as the error dialog's cancel action in the activity.
        getNavigator().navigateToDashboard();
    }

    @Override
    public void onPatientCreated(final CreatedPatientData createdPatientData) {
        // The update runs only if findByRowid emits a record, and it runs once for each emitted
        // record; an error from the lookup or from the update ends the chain in the error
        // consumer.
        this.unsentExaminationRepository.findByRowid(this.unsentExaminationId).flatMap(new Function<UnsentExamination, Observable<Boolean>>() {

            @Override
            public final Observable<Boolean> apply(UnsentExamination unsentExamination) {
                // The created patient is converted to selected-patient data and set on the loaded
                // record before the record is saved.
                unsentExamination.setSelectedPatient(PatientDataMappersKt.convertToSelectedPatientData(createdPatientData));
                return ExaminationSendingCreatePatientPresenter.this.unsentExaminationRepository.update(unsentExamination);
            }
        }).subscribe(new Consumer<Boolean>() {

            @Override
            public final void accept(Boolean isPatientAdded) {
                // Logs at verbose level whenever the update emits, whatever Boolean it carries.
                Timber.v("New patient added to unsent examination rowId=" + ExaminationSendingCreatePatientPresenter.this.unsentExaminationId);
            }
        }, new Consumer<Throwable>() {

            @Override
            public final void accept(Throwable th) {
                // Failures are only logged at verbose level; the view is not told.
                Timber.v(th, "Unable to add new patient to unsent examination rowId=" + ExaminationSendingCreatePatientPresenter.this.unsentExaminationId);
            }
        });
    }

    public final void setUnsentExaminationId(int unsentExaminationId) {
        // Called from the activity's fillFieldsFromIntent.
        this.unsentExaminationId = unsentExaminationId;
    }

    @Override
    public Observable<Integer> updateUsbView() {
        // Maps the selected unit to its id through ExaminerIdMapper and converts the result to an
        // Observable.
        Observable<Integer> map = this.examinerContext.getSelectedUnit().map(ExaminerIdMapper.INSTANCE).toObservable();
        return map;
    }

    @Override
    public void showForm() {
        // Navigates to the dashboard rather than showing a form.
        getNavigator().navigateToDashboard();
    }
}
