/*
 * Create-patient presenter for the examination flow that keeps the chosen patient in the shared
 * examination ingredients repository. createPatient builds the selected patient directly from the
 * form values, stores it and finishes the screen. onPatientCreated stores the mapped data of a
 * patient created through the base flow. The same repository supplies the selected unit ID to
 * updateUsbView, and showing the form resets the examination.
 */
package eu.ixnerex.brasterandroid.ui.examination.searchpatient.createpatient;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import eu.ixnerex.brasterandroid.analytics.AnalyticsTracker;
import eu.ixnerex.brasterandroid.session2.SessionCleaner;
import eu.ixnerex.brasterandroid.credentials.DeviceCredentialsStore;
import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager;
import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.examination.patient.SelectedPatient;
import eu.ixnerex.brasterandroid.domain.examiner.ExaminerNameProvider;
import eu.ixnerex.brasterandroid.model.CreatedPatientData;
import eu.ixnerex.brasterandroid.model.PatientDataMappersKt;
import eu.ixnerex.brasterandroid.model.PatientSearchApi;
import eu.ixnerex.brasterandroid.ui.createpatient.CreatePatientNavigator;
import eu.ixnerex.brasterandroid.ui.createpatient.CreatePatientPresenter;
import eu.ixnerex.brasterandroid.service.DateUtils;
import eu.ixnerex.device.DeviceController;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import kotlin.jvm.internal.Intrinsics;

public final class ExaminationCreatePatientPresenter extends CreatePatientPresenter<ExaminationCreatePatientView, CreatePatientNavigator> {

    /**
     * The same repository that is passed to the base class; it is kept here to store the selected
     * patient and to read the selected unit.
     */
    private final ExaminationIngredientsRepository ingredientsRepository;

    /**
     * The base constructor runs before these null checks, so a null argument fails only after
     * super has already received it.
     */
    public ExaminationCreatePatientPresenter(CreatePatientNavigator navigator, ExaminationFlow examinationFlowController, DeviceController deviceController, SessionCleaner repositoryInvalidator, LifecycleProvider<ActivityEvent> lifecycleProvider, Scheduler ioScheduler, Scheduler mainThreadScheduler, AnalyticsTracker answersLogger, ExaminationDeviceManager wifiConnectionManager, DeviceCredentialsStore deviceCredentialsRepository, ExaminationIngredientsRepository examinationIngredientsRepository, PatientSearchApi patientService, ExaminerNameProvider languageProvider) {
        super(navigator, examinationFlowController, deviceController, repositoryInvalidator, lifecycleProvider, ioScheduler, mainThreadScheduler, answersLogger, wifiConnectionManager, deviceCredentialsRepository, examinationIngredientsRepository, patientService, languageProvider);
        Intrinsics.checkParameterIsNotNull(navigator, "navigator");
        Intrinsics.checkParameterIsNotNull(examinationFlowController, "examinationFlowController");
        Intrinsics.checkParameterIsNotNull(deviceController, "deviceController");
        Intrinsics.checkParameterIsNotNull(repositoryInvalidator, "repositoryInvalidator");
        Intrinsics.checkParameterIsNotNull(lifecycleProvider, "lifecycleProvider");
        Intrinsics.checkParameterIsNotNull(ioScheduler, "ioScheduler");
        Intrinsics.checkParameterIsNotNull(mainThreadScheduler, "mainThreadScheduler");
        Intrinsics.checkParameterIsNotNull(answersLogger, "answersLogger");
        Intrinsics.checkParameterIsNotNull(wifiConnectionManager, "wifiConnectionManager");
        Intrinsics.checkParameterIsNotNull(deviceCredentialsRepository, "deviceCredentialsRepository");
        Intrinsics.checkParameterIsNotNull(examinationIngredientsRepository, "examinationIngredientsRepository");
        Intrinsics.checkParameterIsNotNull(patientService, "patientService");
        Intrinsics.checkParameterIsNotNull(languageProvider, "languageProvider");
        this.ingredientsRepository = examinationIngredientsRepository;
    }

    /**
     * Typed entry point used by the activity's onCreate; it only forwards to the base setView.
     */
    public void attachView(ExaminationCreatePatientView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.setView(view);
    }

    /**
     * Emits whatever the repository reports as the selected unit ID, with no mapping.
     */
    @Override
    public Observable<Integer> updateUsbView() {
        return this.ingredientsRepository.observeSelectedUnitId();
    }

    /**
     * This method makes no call to the patient service. It builds a SelectedPatient from the form
     * values, stores it in the repository and finishes the screen.
     */
    public final void createPatient(String externalPatientId, String dateOfBirth, String dataLanguage) {
        Intrinsics.checkParameterIsNotNull(externalPatientId, "externalPatientId");
        Intrinsics.checkParameterIsNotNull(dateOfBirth, "dateOfBirth");
        // The date text is parsed with DateUtils' default pattern and re-formatted as a four-digit
        // year, then month and day, separated by hyphens. The external ID, that date, 0 and the
        // data language are set, and the other fields keep their defaults.
        this.ingredientsRepository.storeSelectedPatient(new SelectedPatient(externalPatientId,
                DateUtils.formatDate$default(DateUtils.parseDate$default(dateOfBirth, null, 2, null).getTime(), "yyyy-MM-dd", null, 4, null), 0, null, null, null, dataLanguage, 60,
                null));
        // The patient is stored before this runs, so the repository already holds it when the
        // screen finishes.
        getNavigator().finishWithSuccess();
    }

    /**
     * Showing the form starts from a reset examination.
     */
    @Override
    public void showForm() {
        resetExamination();
    }

    /**
     * Converts the created patient with the shared mapper and stores it as the selected patient;
     * unlike createPatient, this does not finish the screen.
     */
    @Override
    public void onPatientCreated(CreatedPatientData createdPatientData) {
        Intrinsics.checkParameterIsNotNull(createdPatientData, "createdPatientData");
        this.ingredientsRepository.storeSelectedPatient(PatientDataMappersKt.convertToSelectedPatientData(createdPatientData));
    }
}
