/*
 * Drives the success screen in two steps. saveExamination reads the stored examination package,
 * wraps it with the selected patient and unit into an unsent entity, inserts it, clears the
 * package, ends the examination and keeps the inserted result in unsentExamination. onSendClicked
 * checks internet availability and opens sending only when the check reports true and that result
 * exists; otherwise the view shows its no-connection dialog. Every subscription does its work on
 * the io scheduler, reports on the main thread and is dropped when the activity is destroyed.
 */
package eu.ixnerex.brasterandroid.ui.examination.success;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import eu.ixnerex.brasterandroid.analytics.AnalyticsTracker;
import eu.ixnerex.brasterandroid.credentials.DeviceCredentialsStore;
import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.examination2.ExaminationPackageRepository;
import eu.ixnerex.brasterandroid.examination2.ImmutableExaminationPackage;
import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager;
import eu.ixnerex.brasterandroid.network.internet.InternetConnectionChecker;
import eu.ixnerex.brasterandroid.selectedunit.SelectedUnitRepository;
import eu.ixnerex.brasterandroid.session2.SessionCleaner;
import eu.ixnerex.brasterandroid.sync.UnsentExamination;
import eu.ixnerex.brasterandroid.sync.UnsentExaminationEntity;
import eu.ixnerex.brasterandroid.sync.UnsentExaminationRepository;
import eu.ixnerex.brasterandroid.ui.base.BaseExaminationPresenter;
import eu.ixnerex.device.DeviceController;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import timber.log.Timber;

/**
 * The examination is over: its package (saved by the verification step) becomes an unsent
 * examination of the selected patient and unit, the package slot is freed and the examination ended. The user then sends
 * it at once (only with internet) or later from the listings.
 */
public class ExaminationSuccessPresenter extends BaseExaminationPresenter<ExaminationSuccessView, ExaminationSuccessNavigator> {
    private final ExaminationSuccessNavigator navigator;
    private final InternetConnectionChecker internetConnectionChecker;
    private final LifecycleProvider<ActivityEvent> lifecycleProvider;
    private final ExaminationPackageRepository examinationPackageRepository;
    private final UnsentExaminationRepository unsentExaminationRepository;
    private final Scheduler ioScheduler;
    private final Scheduler mainThreadScheduler;
    private final ExaminationIngredientsRepository examinationIngredientsRepository;
    private final SelectedUnitRepository selectedUnitRepository;
    /**
     * Null until saveExamination succeeds; stays null if saving fails.
     */
    private UnsentExamination unsentExamination;

    public ExaminationSuccessPresenter(ExaminationSuccessNavigator navigator, ExaminationFlow examinationFlowController,
            DeviceController deviceController, SessionCleaner repositoryInvalidator,
            InternetConnectionChecker internetConnectionChecker, LifecycleProvider<ActivityEvent> lifecycleProvider,
            ExaminationPackageRepository examinationPackageRepository, UnsentExaminationRepository unsentExaminationRepository,
            Scheduler ioScheduler, Scheduler mainThreadScheduler, AnalyticsTracker answersLogger,
            ExaminationDeviceManager wifiConnectionManager, ExaminationIngredientsRepository examinationIngredientsRepository,
            DeviceCredentialsStore deviceCredentialsRepository, SelectedUnitRepository selectedUnitRepository) {
        // The base presenter receives the shared collaborators; this class keeps its own
        // references to the ones it uses.
        super(navigator, examinationFlowController, deviceController, repositoryInvalidator, lifecycleProvider, ioScheduler,
                mainThreadScheduler, answersLogger, wifiConnectionManager, deviceCredentialsRepository, examinationIngredientsRepository);
        this.navigator = navigator;
        this.internetConnectionChecker = internetConnectionChecker;
        this.lifecycleProvider = lifecycleProvider;
        this.examinationPackageRepository = examinationPackageRepository;
        this.unsentExaminationRepository = unsentExaminationRepository;
        this.ioScheduler = ioScheduler;
        this.mainThreadScheduler = mainThreadScheduler;
        this.examinationIngredientsRepository = examinationIngredientsRepository;
        this.selectedUnitRepository = selectedUnitRepository;
    }

    /** Saves the examination as unsent, then shows the success message. */
    public void saveExamination() {
        // The buttons stay disabled until saving ends, whether it succeeds or fails.
        getView().setButtonsClickable(false);
        examinationPackageRepository.getExaminationPackage()
                .toObservable()
                .flatMap(examinationPackage -> {
                    UnsentExaminationEntity entity = new UnsentExaminationEntity();
                    entity.setExaminationPackage(new ImmutableExaminationPackage(examinationPackage));
                    examinationIngredientsRepository.observeSelectedPatient().subscribe(entity::setSelectedPatient);
                    // blockingGet runs on the io scheduler set below, not on the main thread.
                    entity.setUnitId(selectedUnitRepository.observeSelectedUnitId().blockingGet());
                    // The insert result is what flows on and is finally stored in
                    // unsentExamination.
                    return unsentExaminationRepository.insert(entity);
                })
                .doOnNext(saved -> examinationPackageRepository.clear())
                // Saved, the examination is over: it is ended as the other exits end one, and no restore offers it.
                .flatMap(saved -> endExamination().map(ended -> saved))
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(saved -> {
                    // Stored so that onSendClicked can open sending for it.
                    unsentExamination = saved;
                    getView().showSuccessMessage();
                    getView().setButtonsClickable(true);
                }, error -> {
                    Timber.e(error, "Failed to save the examination as unsent");
                    getView().setButtonsClickable(true);
                });
    }

    /** Sending needs the internet: without it the view shows its no-connection dialog. */
    public void onSendClicked() {
        // The buttons are re-enabled only when the check reports.
        getView().setButtonsClickable(false);
        getView().showRestoringConnection();
        internetConnectionChecker.observeInternetAvailability()
                .onErrorReturnItem(false)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(available -> {
                    getView().setButtonsClickable(true);
                    // Both are needed: with internet but no saved examination, for example after a
                    // failed save, the no-connection dialog is shown as well.
                    if (available && unsentExamination != null) {
                        navigator.openSending(unsentExamination);
                    } else {
                        getView().showNoConnectionDialog();
                    }
                }, error -> Timber.e(error, "Internet check failed"));
    }

    public void onSendLaterClicked() {
        // Leaves without sending; whatever saveExamination stored stays unsent.
        navigator.navigateToDashboard();
    }
}
