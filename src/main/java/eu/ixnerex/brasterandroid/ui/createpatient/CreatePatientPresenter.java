/*
 * Drives the create-patient screen. It fills the language choice from the name provider and checks
 * that the three text fields are non-blank. It then sends a new patient request for each value
 * that updateUsbView emits. Requests run on the io scheduler. Progress, success and error are
 * shown on the view through the scheduler returned by retryMobileData. Subclasses supply the
 * emitted value, the screen reaction to a created patient and the form display. Navigation calls
 * pass straight to the navigator. The selected document language is shared state:
 * resolveDocumentLanguage or setDocumentLanguage must set it before createPatient reads it.
 */
package eu.ixnerex.brasterandroid.ui.createpatient;

import eu.ixnerex.brasterandroid.analytics.AnalyticsTracker;
import eu.ixnerex.brasterandroid.model.CreatedPatientData;
import eu.ixnerex.brasterandroid.model.DocumentLanguage;
import eu.ixnerex.brasterandroid.model.NewPatient;
import eu.ixnerex.brasterandroid.model.PatientSearchApi;
import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager;
import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.domain.examiner.ExaminerNameProvider;
import eu.ixnerex.brasterandroid.session2.SessionCleaner;
import eu.ixnerex.brasterandroid.credentials.DeviceCredentialsStore;
import eu.ixnerex.brasterandroid.ui.base.BaseExaminationPresenter;
import eu.ixnerex.brasterandroid.service.DateUtils;
import eu.ixnerex.device.DeviceController;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Presenter for create patient view
 */
abstract public class CreatePatientPresenter<T extends CreatePatientView,
        K extends CreatePatientNavigator>
        extends BaseExaminationPresenter<T, K> {

    private final Scheduler ioScheduler;
    private Scheduler mainThreadScheduler;
    private final PatientSearchApi patientService;
    private final ExaminerNameProvider languageProvider;
    /**
     * Holds at most the latest createPatient subscription, because createPatient clears it before
     * adding a new one.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Document language chosen by the user or picked automatically; stays null until one is set.
     */
    private String selectedUnitId;

    /**
     * Each Integer emitted here starts one patient request and becomes the third NewPatient
     * argument.
     */
    public abstract Observable<Integer> updateUsbView();

    /**
     * Runs on the io scheduler, before observeOn, so implementations must not touch views
     * directly.
     */
    public abstract void onPatientCreated(CreatedPatientData patient);

    public abstract void showForm();

    public CreatePatientPresenter(K navigator,
                                  ExaminationFlow examinationFlowController,
                                  DeviceController deviceController,
                                  SessionCleaner repositoryInvalidator,
                                  com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider,
                                  Scheduler ioScheduler, Scheduler mainThreadScheduler,
                                  AnalyticsTracker answersLogger,
                                  ExaminationDeviceManager wifiConnectionManager,
                                  DeviceCredentialsStore deviceCredentialsRepository,
                                  ExaminationIngredientsRepository examinationIngredientsRepository,
                                  PatientSearchApi patientService,
                                  ExaminerNameProvider languageProvider) {

        super(navigator, examinationFlowController, deviceController, repositoryInvalidator,
                lifecycleProvider, ioScheduler, mainThreadScheduler, answersLogger,
                wifiConnectionManager, deviceCredentialsRepository, examinationIngredientsRepository);

        this.ioScheduler = ioScheduler;
        this.mainThreadScheduler = mainThreadScheduler;
        this.patientService = patientService;
        this.languageProvider = languageProvider;
    }

    @Override
    public void clearSubscriptions() {
        // dispose() is final for a CompositeDisposable: any subscription added to it later is
        // disposed at once. So createPatient has no effect after this call.
        disposables.dispose();
    }

    @Override
    protected Scheduler retryMobileData() {
        // The scheduler used by observeOn in createPatient, so every view callback there runs on
        // mainThreadScheduler.
        return mainThreadScheduler;
    }

    public final List<String> getDocumentLanguages() {
        return languageProvider.getNames();
    }

    public final String getDocumentLanguage() {
        return this.selectedUnitId;
    }

    public void onDismissed() {
        K navigator = getNavigator();
        navigator.navigateToDashboard();
    }

    public final void finishWithSuccess() {

        K navigator = getNavigator();
        navigator.finishWithSuccess();
    }

    public final void createPatient(final String externalPatientID, final String dateOfBirth) {
        Intrinsics.checkParameterIsNotNull(externalPatientID, "externalPatientID");
        Intrinsics.checkParameterIsNotNull(dateOfBirth, "dateOfBirth");
        // Cancels a request still in flight, so repeated taps never leave two creations running.
        disposables.clear();
        // The chain is: value from updateUsbView, then a request per value, then onPatientCreated
        // on io, then a switch of threads, then the view update. Errors reach the view through
        // doOnError, and the error logger then consumes them so they are not rethrown.
        Disposable subscription = updateUsbView()
                .flatMap(new Function<Integer, Observable<CreatedPatientData>>() {
                    @Override
                    public final Observable<CreatedPatientData> apply(Integer it) {
                        // dateOfBirth is parsed with the helper's default pattern and rewritten as
                        // yyyy-MM-dd, so a value it cannot parse fails inside the stream. The
                        // language is read when the request is built, not when createPatient is
                        // called.
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        // date helpers are called through their default-argument variants
                        return patientService.
                                fetchPatients(new NewPatient(
                                        DateUtils.formatWithPattern$default(
                                                DateUtils.parseDate$default(
                                                        dateOfBirth, null, 2, null).getTime(),
                                                "yyyy-MM-dd", null, 4, null),
                                        externalPatientID, it,
                                        new DocumentLanguage(getDocumentLanguage())));
                    }
                })
                .doOnNext(new Consumer<CreatedPatientData>() {
                    // Comes before observeOn, so it runs on the io thread together with the
                    // network call.
                    @Override
                    public final void accept(CreatedPatientData patient) {
                        CreatePatientPresenter.this.onPatientCreated(patient);
                    }
                })
                .subscribeOn(ioScheduler)
                .observeOn(retryMobileData())
                .doOnNext(new Consumer<CreatedPatientData>() {
                    // Runs after observeOn, on mainThreadScheduler, once for each created patient.
                    @Override
                    public final void accept(CreatedPatientData patient) {
                        ((CreatePatientView) getView()).showSuccess();
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    // Hands the failure to the view. The error then continues to
                    // PatientCreateErrorLogger, which ends the stream.
                    @Override
                    public final void accept(Throwable it) {
                        CreatePatientView view = (CreatePatientView) getView();
                        Intrinsics.checkExpressionValueIsNotNull((Object) it, "it");
                        view.resolveError(it);
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Sits downstream of subscribeOn, so it runs on the thread that calls
                    // subscribe, as soon as the chain is subscribed.
                    @Override
                    public final void accept(Disposable disposable) {
                        ((CreatePatientView) getView()).showProgress();
                    }
                })
                .subscribe(PatientCreatedLogger.INSTANCE, PatientCreateErrorLogger.INSTANCE);

        Intrinsics.checkExpressionValueIsNotNull((Object) subscription, "getSelectedUnitId()\n    \u2026      }\n                )");
        // Adds the subscription to the composite so that clear() and dispose() can cancel it.
        io.reactivex.rxkotlin.DisposableKt.addTo(subscription, disposables);
    }

    public final void finishWithoutResult() {
        K navigator = getNavigator();
        navigator.finishWithoutResult();
    }

    /**
     * With null it keeps the current choice, except when exactly one language exists, which is
     * then picked. For example, names ["A"] give "A", while ["A","B"] with nothing chosen give
     * null. A non-null code is stored and returned.
     */
    public final String resolveDocumentLanguage(final String unitCode) {
        if (unitCode == null) {
            final List<String> languages = this.getDocumentLanguages();
            if (languages.size() == 1) {
                this.selectedUnitId = languages.get(0);
            }

            return this.selectedUnitId;
        } else {
            return this.selectedUnitId = unitCode;
        }
    }

    /**
     * Nulls become "" so a missing field counts as empty. For example, "Dr", "  " and null give 1
     * non-blank of 3, and the view gets false.
     */
    public final void validateFields(final String degree, final String street, final String houseNumber) {
        List<String> fields = new ArrayList<>();
        fields.add(degree == null ? "" : degree);
        fields.add(street == null ? "" : street);
        fields.add(houseNumber == null ? "" : houseNumber);
        String[] fieldsArray = new String[fields.size()];
        fieldsArray = fields.toArray(fieldsArray);
        final String[] allFields = fieldsArray;
        checkAllFieldsFilled(Arrays.copyOf(allFields, allFields.length));
    }

    private void checkAllFieldsFilled(final String... fields) {
        final CreatePatientView view = (CreatePatientView) this.getView();
        // The field count stays at 3 here, and the view gets true only when all of them are
        // non-blank.
        int filledFields = fields.length;
        final List filledFieldsWithContent = new ArrayList();

        for (final String field : fields) {
            // isBlank treats whitespace-only text as empty, not just "".
            if (!kotlin.text.StringsKt.isBlank(field)) {
                filledFieldsWithContent.add(field);
            }
        }
        view.showFieldsValid(filledFields == filledFieldsWithContent.size());
    }

    /**
     * Overrides any earlier choice, including one picked automatically by resolveDocumentLanguage.
     */
    public void setDocumentLanguage(String unitId) { this.selectedUnitId = unitId; }
}
