/*
 * Base presenter for patient list screens: it loads pages of patients, runs searches, and pushes
 * results or errors to a PatientsView. Both loading and searching go through downloadPatients,
 * which runs the search service on the IO scheduler. Before the first successful search, each
 * request is wrapped in runIfAllowed. Only one load or search is in flight at a time, because each
 * entry point clears the shared CompositeDisposable before subscribing. The shared searchParams
 * object carries both the paging state and the filters between calls.
 */
package eu.ixnerex.brasterandroid.ui.patients;

import eu.ixnerex.brasterandroid.analytics.AnalyticsTracker;
import eu.ixnerex.brasterandroid.model.PatientData;
import eu.ixnerex.brasterandroid.model.PatientsPage;
import eu.ixnerex.brasterandroid.session2.SessionCleaner;
import eu.ixnerex.brasterandroid.credentials.DeviceCredentialsStore;
import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.patientfeatures.PatientFeature;
import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager;
import eu.ixnerex.brasterandroid.search.PatientSearchService;
import eu.ixnerex.brasterandroid.search.SearchPatientData;
import eu.ixnerex.brasterandroid.ui.base.BaseExaminationPresenter;
import eu.ixnerex.brasterandroid.ui.base.ExaminationNavigator;
import eu.ixnerex.device.DeviceController;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class PatientsBasePresenter<T extends PatientsView, K extends ExaminationNavigator>
        extends BaseExaminationPresenter<T, K> {
    private final Scheduler ioScheduler;
    private final PatientSearchService patientsDownloader;
    /**
     * One mutable object holds both the page counter and the filters, so a search and later page
     * loads see each other's changes.
     */
    private final SearchPatientData searchParams;
    /**
     * Taken from the examiner context at construction and used as the candidate list for
     * filterFeatures.
     */
    private final CopyOnWriteArrayList<PatientFeature> features;
    /**
     * Becomes true after the first search page arrives, and nothing in this class sets it back to
     * false; from then on downloads skip runIfAllowed.
     */
    private boolean searchActive;
    /**
     * Disposed, not merely cleared, in clearSubscriptions; after that, RxJava disposes anything
     * added straight away, so later loads or searches never deliver.
     */
    private final CompositeDisposable disposables;

    public PatientsBasePresenter(
            K navigator,
            ExaminationFlow examinationFlowController,
            DeviceController deviceController,
            SessionCleaner repositoryInvalidator,
            Scheduler ioScheduler,
            Scheduler mainThreadScheduler,
            LifecycleProvider<ActivityEvent> lifecycleProvider,
            AnalyticsTracker answersLogger,
            ExaminationDeviceManager wifiConnectionManager,
            DeviceCredentialsStore deviceCredentialsRepository,
            ExaminationIngredientsRepository examinationIngredientsRepository,
            PatientSearchService patientsDownloader,
            ExaminerInteractor examinerContext
    ) {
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
                examinationIngredientsRepository
        );
        this.ioScheduler = ioScheduler;
        this.patientsDownloader = patientsDownloader;
        searchParams = new SearchPatientData(null, null, null, null, null, null, 0, 0, 255, null);
        features = examinerContext.getExaminationRecords();
        disposables = new CompositeDisposable();
    }

    @Override
    public void clearSubscriptions() {
        super.clearSubscriptions();
        disposables.dispose();
    }

    public void subscribeToFlowState() {
    }

    public final void updateConnectionState() {
        // clear cancels any in-flight load or search but keeps the container usable for the new
        // subscription.
        disposables.clear();

        // The counter is incremented before the page is shown, so the next call asks for the
        // following page even if the view throws while rendering.
        Observable<PatientsPage> patientsObservable = downloadPatients(searchParams.nextPage())
                .observeOn(retryMobileData())
                .doOnNext(page -> searchParams.incrementPage())
                .doOnNext(page -> getView().showPatients(page.getContent(), page.getLast()))
                .doOnError(error -> getView().showLoadingError());

        // View errors are already handled by doOnError; the subscriber only logs the failure
        // verbosely and ignores completion and items.
        DisposableKt.addTo(
                SubscribersKt.subscribeBy(patientsObservable, PatientsLoadErrorLogger.INSTANCE, () -> Unit.INSTANCE, it -> Unit.INSTANCE),
                disposables);
    }

    public abstract void updateUsbView();

    private static final class PatientsLoadErrorLogger implements Function1<Throwable, Unit> {
        static final PatientsLoadErrorLogger INSTANCE = new PatientsLoadErrorLogger();

        @Override
        public Unit invoke(Throwable it) {
            Timber.v(it, "Unable to get patients");
            return Unit.INSTANCE;
        }
    }

    public final void navigateBack() {
        getNavigator().navigateToDashboard();
    }

    public final void onSearchClicked() {
        getView().openSearch();
    }

    public abstract void onPatientSelected(PatientData patientData);

    public void onFilterChanged(String filter, String value) {
    }

    /**
     * A null filter list returns null, while an empty one returns an empty list. Matches keep the
     * order of the examiner's features. With features A, B, C and filters [C, A], the result is
     * [A, C]. Iteration works on a snapshot of the copy-on-write list.
     */
    public final List<PatientFeature> filterFeatures(List<String> filters) {
        List<PatientFeature> result;
        if (filters != null) {
            result = new ArrayList<>();
            for (PatientFeature feature : features) {
                if (filters.contains(feature.getName())) {
                    result.add(feature);
                }
            }
        } else {
            result = null;
        }
        return result;
    }

    public final void searchPatients(
            String idNumber,
            String idDevice,
            String ageFrom,
            String recordingDateFrom,
            String recordingDateTo,
            List<? extends PatientFeature> features
    ) {

        // Cancels any running page load or earlier search so an older response cannot overwrite
        // these results.
        disposables.clear();

        searchParams.update(
                idNumber,
                idDevice,
                ageFrom,
                recordingDateFrom,
                recordingDateTo,
                features
        );

        Observable<PatientsPage> searchObservable = downloadPatients(searchParams)
                .observeOn(retryMobileData())
                .doOnNext(page -> searchActive = true)
                .doOnNext(page -> getView().showSearchResults(page.getContent(), page.getLast()))
                .doOnError(error -> {
                    // Clears any previously shown search results before the error is shown,
                    // passing false as the last-page flag.
                    getView().showSearchResults(CollectionsKt.emptyList(), false);
                    getView().showLoadingError();
                });

        DisposableKt.addTo(
                SubscribersKt.subscribeBy(searchObservable, PatientsSearchErrorLogger.INSTANCE, () -> Unit.INSTANCE, it -> Unit.INSTANCE),
                disposables);
    }

    private static final class PatientsSearchErrorLogger implements Function1<Throwable, Unit> {
        static final PatientsSearchErrorLogger INSTANCE = new PatientsSearchErrorLogger();

        @Override
        public Unit invoke(Throwable it) {
            Timber.v(it, "Unable to get patients");
            return Unit.INSTANCE;
        }
    }

    private Observable<PatientsPage> downloadPatients(SearchPatientData params) {
        // defer reads searchActive when each subscription starts, not when this method is called.
        return Observable.defer(() -> searchActive
                ? patientsDownloader
                        .search(params)
                        .subscribeOn(ioScheduler)
                : runIfAllowed(() -> patientsDownloader.search(params).subscribeOn(ioScheduler)));
    }
}
