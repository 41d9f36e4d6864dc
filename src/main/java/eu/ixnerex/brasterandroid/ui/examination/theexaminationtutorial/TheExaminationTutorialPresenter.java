/*
 * Drives the tutorial pager. It loads the definitions once, shows them in order (reversed for
 * right-to-left) and tracks the selected page to toggle the skip button. It ends the tutorial by
 * storing completion and opening the examination. attachView must run before restoreState,
 * setCurrentPage or goToPage, since they use the stored tutorial view. A one-second timer armed on
 * resume and disposed on pause shows the tutorial dialog once, guarded by tutorialShown.
 */
package eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial;

import android.os.Bundle;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import eu.ixnerex.brasterandroid.analytics.AnalyticsTracker;
import eu.ixnerex.brasterandroid.session2.SessionCleaner;
import eu.ixnerex.brasterandroid.credentials.DeviceCredentialsStore;
import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.settings.AppSettings;
import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager;
import eu.ixnerex.brasterandroid.tutorial.TutorialManager;
import eu.ixnerex.brasterandroid.ui.base.BaseExaminationPresenter;
import eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial.component.ExaminationTutorialView;
import eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial.content.TutorialDefinition;
import eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial.content.TutorialDefinitionsProvider;
import eu.ixnerex.device.DeviceController;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TheExaminationTutorialPresenter extends BaseExaminationPresenter<TheExaminationTutorialContract, TheExaminationTutorialNavigator> {

    /**
     * Set once the dialog has been shown or the tutorial was skipped at attach time; it stops
     * subscribeToFlowState from showing the dialog again.
     */
    private boolean tutorialShown;
    /**
     * Index into the displayed list, which is reversed in right-to-left mode, so there page 0
     * shows the last definition.
     */
    private int currentPage;
    private ExaminationTutorialView tutorialView;
    private Disposable timerDisposable;
    private final DeviceController deviceController;
    private final TutorialDefinitionsProvider tutorialRepository;
    private final TutorialManager tutorialTutorialManager;
    private final AppSettings debugSettings;
    private final ExaminationIngredientsRepository examinatonIngredientsRepository;
    /**
     * Lazy holder for the definition list, fetched from tutorialRepository on the first getPages
     * call and reused afterwards.
     */
    private final Lazy pages;

    public TheExaminationTutorialPresenter(TheExaminationTutorialNavigator navigator, ExaminationFlow examinationFlowController,
            DeviceController deviceController, TutorialDefinitionsProvider tutorialRepository,
            TutorialManager tutorialTutorialManager, SessionCleaner repositoryInvalidator,
            LifecycleProvider<ActivityEvent> lifecycleProvider, AppSettings debugSettings, AnalyticsTracker answersLogger,
            ExaminationDeviceManager wifiConnectionManager, ExaminationIngredientsRepository examinatonIngredientsRepository,
            DeviceCredentialsStore deviceCredentialsRepository) {
        // 96 marks the two null arguments as defaulted
        super(navigator,
                examinationFlowController,
                deviceController,
                repositoryInvalidator,
                lifecycleProvider,
                null,
                null,
                answersLogger,
                wifiConnectionManager,
                deviceCredentialsRepository,
                examinatonIngredientsRepository,
                96,
                null);
        this.deviceController = deviceController;
        this.tutorialRepository = tutorialRepository;
        this.tutorialTutorialManager = tutorialTutorialManager;
        this.debugSettings = debugSettings;
        this.examinatonIngredientsRepository = examinatonIngredientsRepository;
        this.pages = LazyKt.lazy(() -> this.tutorialRepository.getDefinitions());
    }

    @Override
    protected DeviceController getDeviceController() {
        return deviceController;
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    public void attachView(ExaminationTutorialView tutorialView, boolean rtl) {
        this.tutorialView = tutorialView;
        tutorialView.setOnPageSelectedListener(page -> {
            setCurrentPage(rtl, ((Number) page).intValue());
            return Unit.INSTANCE;
        });
        tutorialView.setOnSkipButtonClickedListener(() -> {
            goToPage(rtl);
            return Unit.INSTANCE;
        });
        showPages(rtl);
        showCurrentPage(rtl);

        // Skips the tutorial when acclimatization is enabled, USB is unsupported or completion was
        // stored; finishTutorial then replaces this screen with the examination.
        if (debugSettings.isAcclimatizationEnabled() || !isUsbSupported() || examinatonIngredientsRepository.readTutorialExaminationCompleted()) {
            tutorialShown = true;
            finishTutorial();
        }
    }

    public final void saveState(Bundle outState) {
        outState.putInt("examination-tutorial-current-page", currentPage);
        outState.putBoolean(
                "examination-tutorial-TutorialsTutorialShown",
                tutorialShown
        );
    }

    public final void setCurrentPage(boolean rtl, int currentPage) {
        this.currentPage = currentPage;
        // With getLastIndex() returning 3, left-to-right hides skip only on page 3, and
        // right-to-left hides it only on page 0, where the reversed list puts the last definition.
        boolean showSkipButton =
                rtl ? currentPage != 0 : currentPage != tutorialRepository.getLastIndex();
        tutorialView.setSkipButtonVisibility(showSkipButton);
    }

    public final void goToPage(boolean rtl) {
        // Skip jumps to the last definition's position: getLastIndex() in left-to-right mode,
        // index 0 in right-to-left mode.
        tutorialView.setCurrentPage(rtl ? 0 : tutorialRepository.getLastIndex(), true);
    }

    public final void restoreState(Bundle savedInstanceState) {
        // Missing keys fall back to page 0 and to not shown.
        currentPage = savedInstanceState.getInt("examination-tutorial-current-page", 0);
        tutorialView.setCurrentPage(currentPage, false);
        tutorialShown =
                savedInstanceState.getBoolean("examination-tutorial-TutorialsTutorialShown", false);
    }

    public final void updateConnectionState() {
        // Cancels any pending dialog timer; the field is null when none was armed or it was
        // already cleared.
        Disposable timerDisposable = this.timerDisposable;
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        this.timerDisposable = null;
    }

    private void finishTutorial() {
        // Completion is stored before navigating, so later visits skip the tutorial through the
        // check in attachView.
        examinatonIngredientsRepository.storeTutorialExaminationCompleted();
        getNavigator().openExamination();
    }

    private void scheduleTutorialAdvance() {
        // Takes the last entry of the unreversed list, so the final definition ends the tutorial
        // in either direction; an empty list makes last throw NoSuchElementException.
        kotlin.collections.CollectionsKt.last(getPages()).setOnButtonClickedListener(() -> {
            finishTutorial();
            return Unit.INSTANCE;
        });
    }

    private void showPages(boolean rtl) {
        tutorialView.setTutorialDefinitions(rtl ? kotlin.collections.CollectionsKt.reversed((Iterable) getPages()) : getPages());
        scheduleTutorialAdvance();
    }

    private void showCurrentPage(boolean rtl) {
        if (rtl) {
            // Right-to-left starts on the last index, where the reversed list places the first
            // definition; left-to-right keeps the current value, which is 0 on a fresh start.
            currentPage = getPages().size() - 1;
        }
        tutorialView.setCurrentPage(currentPage, false);
    }

    private void hideTutorialView() {
        tutorialView.playInitialVideo();
    }

    private List<TutorialDefinition> getPages() {
        return (List) pages.getValue();
    }

    public final void subscribeToFlowState() {
        // After a one-second delay on the main thread, sets tutorialShown and asks the view to
        // show the manager's tutorial dialog; updateConnectionState cancels it if the activity
        // pauses first.
        if (tutorialTutorialManager.shouldShowTutorial() && !tutorialShown) {
            timerDisposable = Observable.timer(1L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> {
                        tutorialShown = true;
                        getView().showStackedButtonDialog(
                                TutorialManager.createTutorial$default(tutorialTutorialManager, null, 1, null));
                    });
        }
    }

    public final void updateUsbView() {
        // Plays the tutorial view's initial video one second later on the main thread; this
        // subscription is kept apart from timerDisposable.
        Observable.timer(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(tick -> hideTutorialView())
                .subscribe();
    }
}
