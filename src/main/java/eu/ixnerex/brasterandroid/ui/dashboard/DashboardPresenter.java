/*
 * Presents the dashboard screen: it shares its view with an examination start presenter, runs a
 * sync-and-refresh chain and polls network state. createRetryFunction waits for a true
 * authorization signal and runs the profile, unit, patient-feature and document-language syncs on
 * the io scheduler. It logs and swallows sync errors, refreshes the data cache, then loads the
 * selected unit and reports to the view on the main thread. startPeriodicRefresh writes network
 * state into the SummaryViewModel on a timer. Every chain is bound to the fragment lifecycle
 * provider, and attachView must run before any method that reaches getView().
 */
package eu.ixnerex.brasterandroid.ui.dashboard;

import android.app.Activity;

import eu.ixnerex.brasterandroid.AppConfig;
import eu.ixnerex.brasterandroid.agreement.AuthorizationChecker;
import eu.ixnerex.brasterandroid.examination.ExaminationStartPresenter;
import eu.ixnerex.brasterandroid.network.internet.InternetConnectionChecker;
import eu.ixnerex.brasterandroid.session2.DataCache;
import eu.ixnerex.brasterandroid.session2.documentlanguage.DocumentLanguageSynchronizer;
import eu.ixnerex.brasterandroid.patientfeatures.PatientFeaturesSynchronizer;
import eu.ixnerex.brasterandroid.profile.ProfileSynchronizer;
import eu.ixnerex.brasterandroid.selectedunit.NoSelectedUnitException;
import eu.ixnerex.brasterandroid.selectedunit.SelectedUnitLoader;
import eu.ixnerex.brasterandroid.selectedunit.SelectedUnitRepository;
import eu.ixnerex.brasterandroid.features.units.unitnames.UnitName;
import eu.ixnerex.brasterandroid.features.units.unitnames.UnitsSynchronizer;
import eu.ixnerex.brasterandroid.ui.base2.BaseMobileDataPresenter;
import eu.ixnerex.brasterandroid.ui.dashboard.summary.SummaryViewModel;
import eu.ixnerex.brasterandroid.r.rx.ObservableUtilsKt;

import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

public final class DashboardPresenter extends BaseMobileDataPresenter<DashboardActions> {
    private final UnitsSynchronizer unitNamesSynchronizer;
    private final Scheduler ioScheduler;
    private final SelectedUnitRepository selectedUnitRepository;
    private final DocumentLanguageSynchronizer documentLanguageSynchronizer;
    /**
     * Fragment lifecycle that each sync, the refresh chain and the network poll are bound to; it
     * is also handed to the examination presenter.
     */
    private final com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.FragmentEvent> lifecycleProvider;
    private final InternetConnectionChecker networkVerifier;
    /**
     * Marked initialized when a unit is picked, and refreshed after each sync pass of
     * createRetryFunction.
     */
    private final DataCache applicationDataModel;
    private final SummaryViewModel viewModel;
    private final PatientFeaturesSynchronizer patientFeatureSynchronizer;
    private final DashboardNavigator navigator;
    private final ProfileSynchronizer userProfileSynchronizer;
    private final AuthorizationChecker userAuthenticationVerifier;
    /**
     * Its loadSelectedUnit is the last step of the refresh chain; a NoSelectedUnitException from
     * that chain makes the view show unit selection.
     */
    private final SelectedUnitLoader selectedUnitVerifier;
    private final ExaminationStartPresenter examinationInitiator;
    /**
     * Disposable of the latest createRetryFunction chain; it is null until that method runs, and
     * stopRefresh disposes it.
     */
    private io.reactivex.disposables.Disposable refreshSubscription;
    private Scheduler mainScheduler;

    /**
     * Gives the same view to this presenter and to the examination presenter, so startExamination
     * reports into this screen.
     */
    public final void attachView(DashboardActions view) {
        setView(view);
        this.examinationInitiator.setView(view);
    }

    @Override
    protected Scheduler retryMobileData() {
        return this.mainScheduler;
    }

    public DashboardPresenter(DashboardNavigator navigator, com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.FragmentEvent> lifecycleProvider, Scheduler ioScheduler, AuthorizationChecker userAuthenticationVerifier, ProfileSynchronizer userProfileSynchronizer, SummaryViewModel viewModel, InternetConnectionChecker networkVerifier, ExaminationStartPresenter examinationInitiator, SelectedUnitLoader selectedUnitVerifier, SelectedUnitRepository selectedUnitRepository, UnitsSynchronizer unitNamesSynchronizer, PatientFeaturesSynchronizer patientFeatureSynchronizer, DocumentLanguageSynchronizer documentLanguageSynchronizer, DataCache applicationDataModel) {
        super();

        this.mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        this.navigator = navigator;
        this.lifecycleProvider = lifecycleProvider;
        this.ioScheduler = ioScheduler;
        this.userAuthenticationVerifier = userAuthenticationVerifier;
        this.userProfileSynchronizer = userProfileSynchronizer;
        this.viewModel = viewModel;
        this.networkVerifier = networkVerifier;
        this.examinationInitiator = examinationInitiator;
        this.selectedUnitVerifier = selectedUnitVerifier;
        this.selectedUnitRepository = selectedUnitRepository;
        this.unitNamesSynchronizer = unitNamesSynchronizer;
        this.patientFeatureSynchronizer = patientFeatureSynchronizer;
        this.documentLanguageSynchronizer = documentLanguageSynchronizer;
        this.applicationDataModel = applicationDataModel;
    }

    /**
     * Each true value from isAuthorized starts one zipAll of the four syncs. AuthenticatedFilter
     * drops false values, so an unauthorized user triggers no sync at all.
     */
    private final io.reactivex.Observable<Boolean> synchronizeOnAuthentication() {
        return this.userAuthenticationVerifier.isAuthorized().filter(AuthenticatedFilter.INSTANCE)
                .flatMap(it -> ObservableUtilsKt.zipAll(new io.reactivex.Observable[]{
                        synchronizeProfile(),
                        synchronizeUnits(),
                        synchronizePatientFeatures(),
                        synchronizeDocumentLanguages()
                }));
    }

    /**
     * Each sync helper subscribes on the io scheduler and is bound to the fragment lifecycle, so
     * it ends at the matching lifecycle event.
     */
    private final io.reactivex.Observable<Boolean> synchronizeProfile() {
        return this.userProfileSynchronizer.sync().subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(this.lifecycleProvider.bindToLifecycle());
    }

    private final io.reactivex.Observable<Boolean> synchronizeUnits() {
        return this.unitNamesSynchronizer.synchronize().subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(this.lifecycleProvider.bindToLifecycle());
    }

    private final io.reactivex.Observable<Boolean> synchronizePatientFeatures() {
        return this.patientFeatureSynchronizer.synchronize().subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(this.lifecycleProvider.bindToLifecycle());
    }

    private final io.reactivex.Observable<Boolean> synchronizeDocumentLanguages() {
        return this.documentLanguageSynchronizer.synchronize().subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(this.lifecycleProvider.bindToLifecycle());
    }

    public final void navigateToMainActivity(Activity activity) {
        this.navigator.navigateToMainActivity(activity);
    }

    public final void navigateToSyncActivity(Activity activity) {
        this.navigator.navigateToSyncActivity(activity);
    }

    public final void navigateToStartActivity(Activity activity) {
        this.navigator.navigateToStartActivity(activity);
    }

    public final void onInfoPanelActionPressed() {
        timber.log.Timber.v("Info panel action pressed");
        getView().showSettings();
    }

    /**
     * Disposes the refresh chain if createRetryFunction has run; with no chain yet it does
     * nothing.
     */
    public final void stopRefresh() {
        io.reactivex.disposables.Disposable subscription = this.refreshSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
    }

    /**
     * The unit id is stored before the cache is marked initialized and the view model notified, so
     * observers read the new unit; the view then shows the logout dialog.
     */
    public final void withMobileDataConfirmation(UnitName unitNamesDTO) {
        this.selectedUnitRepository.setSelectedUnitId(unitNamesDTO.getId());
        this.applicationDataModel.markInitialized();
        this.viewModel.notifyChange();
        getView().showLogoutDialog();
    }

    /**
     * ErrorRecoveryMapper turns sync errors into true after RefreshErrorLogger logs them, and
     * ignoreElements drops every item. As a result the cache refresh and the selected-unit load
     * still run after a failed sync.
     */
    public final void createRetryFunction() {
        io.reactivex.Maybe refresh = withMobileDataConfirmation(() -> synchronizeOnAuthentication()).compose(this.lifecycleProvider.bindToLifecycle())
                .doOnError(RefreshErrorLogger.INSTANCE).onErrorReturn(ErrorRecoveryMapper.INSTANCE).ignoreElements()
                .andThen(this.applicationDataModel.refresh())
                .andThen(this.selectedUnitVerifier.loadSelectedUnit()).subscribeOn(ioScheduler).observeOn(retryMobileData())
                .doOnSuccess(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) {
                        // Runs on the main thread because of observeOn; the bindings are refreshed
                        // before the dialog appears.
                        viewModel.notifyChange();
                        getView().showLogoutDialog();
                    }
                }).doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        // Only a missing selected unit gets a visible response; every error, this
                        // one included, is then logged by VerificationErrorLogger.
                        if (error instanceof NoSelectedUnitException) {
                            getView().showUnitSelection();
                        }
                    }
                });

        // The error handler logs, while the complete handler (the Maybe ended empty) and the
        // success handler return Unit and do nothing, because doOnSuccess has already updated the
        // view.
        this.refreshSubscription = io.reactivex.rxkotlin.SubscribersKt.subscribeBy(refresh, VerificationErrorLogger.INSTANCE, () -> kotlin.Unit.INSTANCE, it -> kotlin.Unit.INSTANCE);
    }

    /**
     * A tick arrives every RefreshConfig.interval seconds (a value of 30 gives ticks at 30, 60 and
     * 90 s), and flatMap merges one new network-state stream per tick. The subscription is not
     * stored, so stopRefresh leaves it running and only the lifecycle binding ends it; errors are
     * logged, then absorbed by the empty error handler.
     */
    public final void startPeriodicRefresh() {
        io.reactivex.Observable.interval(AppConfig.RefreshConfig.interval.intValue(), TimeUnit.SECONDS).observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(it -> this.networkVerifier.observeNetworkState())
                .doOnNext(state -> this.viewModel.getNetworkState().set(state))
                .compose(this.lifecycleProvider.bindToLifecycle()).doOnError(NetworkErrorLogger.INSTANCE).subscribe(state -> { }, error -> { });
    }

    /**
     * Delegates to the examination presenter, passing this fragment's lifecycle provider.
     */
    public final void startExamination() {
        this.examinationInitiator.observeExamination(this.lifecycleProvider);
    }
}
