/*
 * Presents the matrix selection step of an examination. initSubjects stores a started event and
 * attaches the fake selection. It then either clears the overlay until inferCurrentStep runs, or
 * starts the process with prepareMatrixSelection at once. As the process advances, updateStepUI
 * maps each graph state to a view check through a function reference. runMatrixStepOf then binds
 * that check to the activity's pause. The tutorialShown flag holds back close and instruction
 * clicks while a tutorial is pending, and it survives recreation through saveState and
 * restoreState. finishExamination triggers runSuccessFlow, which advances the flow from
 * MATRIX_SELECTION once, stores the ended event and stops the navigator.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix;

import timber.log.Timber;

import android.os.Bundle;

import eu.ixnerex.DirtLevel;
import eu.ixnerex.Foil;
import eu.ixnerex.brasterandroid.analytics.AnalyticsTracker;
import eu.ixnerex.brasterandroid.session2.SessionCleaner;
import eu.ixnerex.brasterandroid.presets.DefaultPresetProvider;
import eu.ixnerex.brasterandroid.credentials.DeviceCredentialsStore;
import eu.ixnerex.brasterandroid.credentials.DeviceRegistrationInteractor;
import eu.ixnerex.brasterandroid.examination.CupSize;
import eu.ixnerex.brasterandroid.examination.ExaminationEvent;
import eu.ixnerex.brasterandroid.examination.ExaminationEventType;
import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.examination.Screen;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcess;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcessStep;
import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphState;
import eu.ixnerex.brasterandroid.main.examination.flow.step.ProgressStep;
import eu.ixnerex.brasterandroid.di.state.flow.process.ProcessStateMachine;
import eu.ixnerex.brasterandroid.processing.matrix.MatrixSelectionFoil;
import eu.ixnerex.brasterandroid.processing.matrix.ProcessStateTransitionsHolder;
import eu.ixnerex.brasterandroid.matrix.transition.MatrixTransitionRouter;
import eu.ixnerex.brasterandroid.matrix.invalidation.ExaminationStepHandlerRouter;
import eu.ixnerex.brasterandroid.settings.AppSettings;
import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager;
import eu.ixnerex.brasterandroid.tutorial.TutorialManager;
import eu.ixnerex.brasterandroid.ui.examination.flow.BaseExaminationPresenter;
import eu.ixnerex.brasterandroid.r.rx.ObservableUtilsKt;
import eu.ixnerex.device.DeviceController;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class SelectMatrixPresenter extends BaseExaminationPresenter<SelectMatrixView, SelectMatrixFlow, MatrixTransitionRouter> {
    /**
     * Scheduler that runSuccessFlow subscribes the flow controller's advance on; results are then
     * observed on the main thread scheduler.
     */
    private final Scheduler ioScheduler;
    /**
     * Supplies bindUntilEvent(PAUSE), which cuts off the tutorial prompt and each step view stream
     * when the activity pauses.
     */
    private final LifecycleProvider<ActivityEvent> lifecycleProvider;
    /**
     * Finished once for each screen emitted by the success flow.
     */
    private final ProcessStateMachine activityProcessStep;
    /**
     * Shared store read for the product line, the tutorial completion flag, patient answers, dirt
     * level and step events; this presenter also writes step events and the completion flag to it.
     */
    private final ExaminationIngredientsRepository examinationIngredientsRepository;
    /**
     * Non-null while a success flow subscription exists. It is cleared on dispose or error, so after
     * completion it stays set and later runSuccessFlow calls return early.
     */
    private Disposable successFlowDisposable;
    /**
     * True when no tutorial is pending. The constructor seeds it from the product line,
     * onResumeController and the tutorial callback set it, and restoreState overwrites it;
     * isTutorialPending reads its inverse.
     */
    private boolean tutorialShown;
    /**
     * Attached to this presenter in initSubjects, before the process may be started.
     */
    private final SelectMatrixBase fakeMatrixSelection;
    /**
     * Source of the currently tested matrix and the processed matrix that the step views check.
     */
    private final MatrixSelectionFoil matrixSelectionFoil;
    /**
     * Chooses the ProgressStep handler for each process step in getStepHandler.
     */
    private final ExaminationStepHandlerRouter matrixSelectionStepHandlerFactory;
    /**
     * Decides whether a tutorial is due and builds the dialog content that onResumeController
     * shows.
     */
    private final TutorialManager tutorialsTutorialManager;
    /**
     * Read once at construction; when true, setUpMatrixSelection starts the process even if the
     * tutorial matrix selection was never completed.
     */
    private boolean acclimatizationEnabled;

    public SelectMatrixPresenter(SelectMatrixFlow navigator, ExaminationFlow examinationFlowController, DeviceController deviceController, ExaminationProcess examinationProcess, DefaultPresetProvider selectMatrixDefinitionRepository, MatrixTransitionRouter selectMatrixProcessTransitionFactory, SessionCleaner repositoryInvalidator, Scheduler ioScheduler, Scheduler mainThreadScheduler, LifecycleProvider<ActivityEvent> lifecycleProvider, AnalyticsTracker answersLogger, ExaminationDeviceManager wifiConnectionManager, DeviceCredentialsStore deviceCredentialsRepository, ProcessStateMachine activityProcessStep, ExaminationIngredientsRepository examinationIngredientsRepository, DeviceRegistrationInteractor devicesSynchronizer, AppSettings debugSettings, SelectMatrixBase fakeMatrixSelection, MatrixSelectionFoil matrixSelectionFoil, ExaminationStepHandlerRouter matrixSelectionStepHandlerFactory, TutorialManager tutorialsTutorialManager) {
        // The superclass receives every shared dependency; only the matrix selection extras and
        // the fields this class reads itself are kept here.
        super(navigator, examinationFlowController, deviceController, examinationProcess, selectMatrixDefinitionRepository, selectMatrixProcessTransitionFactory, repositoryInvalidator, ioScheduler, mainThreadScheduler, lifecycleProvider, answersLogger, wifiConnectionManager, deviceCredentialsRepository, activityProcessStep, examinationIngredientsRepository, devicesSynchronizer, debugSettings);
        Intrinsics.checkParameterIsNotNull(navigator, "navigator");
        Intrinsics.checkParameterIsNotNull(examinationFlowController, "examinationFlowController");
        Intrinsics.checkParameterIsNotNull(deviceController, "deviceController");
        Intrinsics.checkParameterIsNotNull(examinationProcess, "examinationProcess");
        Intrinsics.checkParameterIsNotNull(selectMatrixDefinitionRepository, "selectMatrixDefinitionRepository");
        Intrinsics.checkParameterIsNotNull(selectMatrixProcessTransitionFactory, "selectMatrixProcessTransitionFactory");
        Intrinsics.checkParameterIsNotNull(repositoryInvalidator, "repositoryInvalidator");
        Intrinsics.checkParameterIsNotNull(ioScheduler, "ioScheduler");
        Intrinsics.checkParameterIsNotNull(mainThreadScheduler, "mainThreadScheduler");
        Intrinsics.checkParameterIsNotNull(lifecycleProvider, "lifecycleProvider");
        Intrinsics.checkParameterIsNotNull(answersLogger, "answersLogger");
        Intrinsics.checkParameterIsNotNull(wifiConnectionManager, "wifiConnectionManager");
        Intrinsics.checkParameterIsNotNull(deviceCredentialsRepository, "deviceCredentialsRepository");
        Intrinsics.checkParameterIsNotNull(activityProcessStep, "activityProcessStep");
        Intrinsics.checkParameterIsNotNull(examinationIngredientsRepository, "examinationIngredientsRepository");
        Intrinsics.checkParameterIsNotNull(devicesSynchronizer, "devicesSynchronizer");
        Intrinsics.checkParameterIsNotNull(debugSettings, "debugSettings");
        Intrinsics.checkParameterIsNotNull(fakeMatrixSelection, "fakeMatrixSelection");
        Intrinsics.checkParameterIsNotNull(matrixSelectionFoil, "matrixSelectionFoil");
        Intrinsics.checkParameterIsNotNull(matrixSelectionStepHandlerFactory, "matrixSelectionStepHandlerFactory");
        Intrinsics.checkParameterIsNotNull(tutorialsTutorialManager, "tutorialsTutorialManager");
        this.ioScheduler = ioScheduler;
        this.lifecycleProvider = lifecycleProvider;
        this.activityProcessStep = activityProcessStep;
        this.examinationIngredientsRepository = examinationIngredientsRepository;
        this.fakeMatrixSelection = fakeMatrixSelection;
        this.matrixSelectionFoil = matrixSelectionFoil;
        this.matrixSelectionStepHandlerFactory = matrixSelectionStepHandlerFactory;
        this.tutorialsTutorialManager = tutorialsTutorialManager;
        // A non-consumer product line starts with the tutorial counted as shown, so close and
        // instruction clicks go through at once; a consumer line starts pending until
        // onResumeController or the tutorial callback clears it.
        this.tutorialShown = !this.examinationIngredientsRepository.readProductLine().isConsumer();
        this.acclimatizationEnabled = debugSettings.isAcclimatizationEnabled();
    }

    /**
     * Gate for onInstructionAccepted and onCloseClicked; both are ignored while this returns true.
     */
    private final boolean isTutorialPending() {
        return !this.tutorialShown;
    }

    /**
     * Both conditions must hold to wait: with completion false and acclimatization false only the
     * overlay is cleared, and the process starts later from inferCurrentStep; with completion
     * false and acclimatization true, or completion true, the process starts right away.
     */
    private final void setUpMatrixSelection() {
        if (!this.examinationIngredientsRepository.readTutorialMatrixSelectionCompleted() && !this.acclimatizationEnabled) {
            getView().clearOverlay();
        } else {
            startProcess(new PrepareMatrixSelectionReference(getView()));
        }
    }

    /**
     * While the tutorial is pending the click is dropped, not queued; it has to be repeated once
     * tutorialShown is true.
     */
    @Override
    public void onInstructionAccepted() {
        if (!isTutorialPending()) {
            super.onInstructionAccepted();
        }
    }

    /**
     * Emits one cup size for each patient emission, derived from the patient's breast size.
     */
    @Override
    public Observable<CupSize> subscribeToFlowState() {
        Observable observable = this.examinationIngredientsRepository.observePatient().map(ExaminationMapper.instance);
        Intrinsics.checkExpressionValueIsNotNull((Object) observable, "examinationIngredientsRe\u2026{ it.breastSize.cupSize }");
        return observable;
    }

    /**
     * Deferred: runSuccessFlow runs only when the returned observable is subscribed, and each
     * subscription emits a single true. Later subscriptions still emit true, but runSuccessFlow
     * returns early once a success flow subscription exists.
     */
    @Override
    public Observable<Boolean> finishExamination() {
        Observable observable = Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                runSuccessFlow();
                return true;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull((Object) observable, "Observable.fromCallable \u2026       true\n            }");
        return observable;
    }

    /**
     * Sets up the shared state transitions through the holder's companion when the process reports
     * it is ready.
     */
    @Override
    public void onProcessReady() {
        ProcessStateTransitionsHolder.Companion.initializeStateTransitions();
    }

    /**
     * The superclass subjects are set up first. The started event is stored and the fake selection
     * attached before setUpMatrixSelection may start the process.
     */
    @Override
    public void initSubjects() {
        super.initSubjects();
        this.examinationIngredientsRepository.storeExaminationStep(ExaminationEvent.Companion.create(ExaminationEventType.MATRIX_SELECTION_STARTED));
        this.fakeMatrixSelection.attachPresenter(this);
        setUpMatrixSelection();
    }

    /**
     * On each resume, asks the tutorial manager whether a tutorial is due. If none is due, it
     * marks the tutorial as shown at once. Otherwise it shows the dialog after one second on the
     * main thread, unless the activity pauses first.
     */
    @Override
    public void onResumeController() {
        super.onResumeController();
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Runs on the subscribing thread when subscribe is called below, so tutorialShown
                // may already be true before the delay starts.
                boolean shouldShow = tutorialsTutorialManager.shouldShowTutorial();
                if (!shouldShow) {
                    tutorialShown = true;
                }
                return shouldShow;
            }
        }).filter(new Predicate<Boolean>() {
            @Override
            public final boolean test(Boolean it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // The flag is checked again because a restored state or an earlier resume can have
                // marked the tutorial as shown. Example: after recreation restoreState sets true,
                // shouldShow returns true, and the filter drops the item, so no second dialog
                // appears.
                return it && !tutorialShown;
            }
        }).delay(1, TimeUnit.SECONDS).observeOn(getMainThreadScheduler()).compose(this.lifecycleProvider.bindUntilEvent(ActivityEvent.PAUSE)).doOnNext(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean shown) {
                // The dialog alone does not clear the pending state; tutorialShown becomes true
                // only when the tutorial manager invokes the passed function.
                getView().showStackedButtonDialog(tutorialsTutorialManager.createTutorial(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        tutorialShown = true;
                        return Unit.INSTANCE;
                    }
                }));
            }
        }).subscribe();
    }

    /**
     * Stores the tutorial completion first, so a later setUpMatrixSelection starts the process at
     * once; then it starts the process with prepareMatrixSelection on the current view.
     */
    public final void inferCurrentStep() {
        this.examinationIngredientsRepository.storeTutorialMatrixSelectionCompleted();
        startProcess(new PrepareMatrixSelectionFunction(getView()));
    }

    /**
     * Synchronized so that concurrent callers, such as several finishExamination subscriptions,
     * cannot both pass the null check and advance the flow twice.
     */
    public final synchronized void runSuccessFlow() {
        if (this.successFlowDisposable != null) {
            Timber.v("Success flow already subscribed");
            return;
        }
        // The advance call is subscribed on the io scheduler and observed on the main thread, so
        // the success and completion handlers below touch the view and navigator on the main
        // thread.
        this.successFlowDisposable = getExaminationFlowController().advance(Screen.MATRIX_SELECTION).doOnDispose(new Action() {
            @Override
            public final void run() {
                successFlowDisposable = null;
            }
        }).subscribeOn(this.ioScheduler).observeOn(getMainThreadScheduler()).doOnError(new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                successFlowDisposable = null;
            }
        }).subscribe(new Consumer<Screen>() {
            @Override
            public final void accept(Screen state) {
                Timber.i("Select matrix completed, state was changed to " + state);
                // Runs for every screen the advance emits, so a stream emitting two screens
                // finishes the process step twice.
                activityProcessStep.finish();
            }
        }, ExaminationErrorConsumer.instance, new Action() {
            @Override
            public final void run() {
                // The ended event is stored before the navigator stops the flow, so the event is
                // recorded even if stopping tears the screen down.
                examinationIngredientsRepository.storeExaminationStep(ExaminationEvent.Companion.create(ExaminationEventType.MATRIX_SELECTION_ENDED));
                getNavigator().stopFlow();
            }
        });
    }

    // Entry points for the step function references, which cannot reach the private methods.
    public static final Observable<Boolean> callShowChangeMatrix(SelectMatrixPresenter presenter, boolean needRestore) {
        return presenter.showChangeMatrix(needRestore);
    }

    public static final Observable<Boolean> callShowChangeMatrixBeforeSummary(SelectMatrixPresenter presenter, boolean needRestore) {
        return presenter.showChangeMatrixBeforeSummary(needRestore);
    }

    public static final Observable<Boolean> callShowCleanMatrix(SelectMatrixPresenter presenter, boolean needRestore) {
        return presenter.showCleanMatrix(needRestore);
    }

    public static final Observable<Boolean> callShowInitMatrix(SelectMatrixPresenter presenter, boolean needRestore) {
        return presenter.showInitMatrix(needRestore);
    }

    public static final Observable<Boolean> callShowSummary(SelectMatrixPresenter presenter, boolean needRestore) {
        return presenter.showSummary(needRestore);
    }

    public static final Observable<Boolean> callVerifyMatrixBeforeSummary(SelectMatrixPresenter presenter, boolean needRestore) {
        return presenter.verifyMatrixBeforeSummary(needRestore);
    }

    /**
     * flatMap subscribes to a new view check for each dirt level emission without cancelling
     * earlier ones, so checks for successive levels can overlap.
     */
    private final Observable<Boolean> showCleanMatrix(final boolean needRestore) {
        Observable<Boolean> flatMap = this.examinationIngredientsRepository.observeDirtLevel().flatMap(new Function<DirtLevel, Observable<Boolean>>() {
            @Override
            public final Observable<Boolean> apply(DirtLevel it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return getView().checkDirtLevel(it, needRestore);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull((Object) flatMap, "examinationIngredientsRe…Matrix(it, needRestore) }");
        return flatMap;
    }

    private final Observable<Boolean> showInitMatrix(boolean needRestore) {
        // verifyCorrectMatrixIsAttached yields a Completable here: normal completion becomes a
        // single true, and an error passes through unchanged.
        Observable<Boolean> observable = getView().verifyCorrectMatrixIsAttached(this.matrixSelectionFoil.getCurrentlyTestedMatrix(), needRestore).toSingleDefault(true).toObservable();
        Intrinsics.checkExpressionValueIsNotNull((Object) observable, "view.verifyCorrectMatrix\u2026ault(true).toObservable()");
        return observable;
    }

    /**
     * The view's checkFoil stream for the currently tested matrix is returned as it is, with no
     * conversion.
     */
    private final Observable<Boolean> showSummary(boolean needRestore) {
        return ((SelectMatrixView) getView()).checkFoil(this.matrixSelectionFoil.getCurrentlyTestedMatrix(), needRestore);
    }

    private final Observable<Boolean> verifyMatrixBeforeSummary(boolean needRestore) {
        // Completion of the attachment check becomes a single true, as in showInitMatrix; an error
        // passes through.
        Observable<Boolean> observable = getView().verifyCorrectMatrixIsAttached(this.matrixSelectionFoil.getCurrentlyTestedMatrix(), needRestore).toSingleDefault(true).toObservable();
        Intrinsics.checkExpressionValueIsNotNull((Object) observable, "view.verifyCorrectMatrix\u2026ault(true).toObservable()");
        return observable;
    }

    @Override
    protected Observable<Boolean> updateStepUI(final ExaminationProcessStep processStep) {
        Intrinsics.checkParameterIsNotNull(processStep, "processStep");
        // defer reads the graph state at subscription time, not when updateStepUI is called.
        // Example: for a SUMMARY step with isFinal true, subscribing calls
        // runMatrixStepOf(ShowSummaryFunction, true), which ends in checkFoil(current matrix,
        // true).
        Observable<Boolean> defer = Observable.defer(new Callable<Observable<Boolean>>() {
            @Override
            public final Observable<Boolean> call() {
                Observable<Boolean> handleProcessStep;
                GraphState state = processStep.getGraphState();
                // The step's isFinal value is passed to every case as the needRestore flag.
                switch (state) {
                    case INIT:
                        handleProcessStep = runMatrixStepOf(new ShowInitMatrixFunction(SelectMatrixPresenter.this), processStep.isFinal());
                        return handleProcessStep;
                    case CLEAN_MATRIX:
                        handleProcessStep = runMatrixStepOf(new ShowCleanMatrixFunction(SelectMatrixPresenter.this), processStep.isFinal());
                        return handleProcessStep;
                    case SUMMARY:
                        handleProcessStep = runMatrixStepOf(new ShowSummaryFunction(SelectMatrixPresenter.this), processStep.isFinal());
                        return handleProcessStep;
                    case CHANGE_FOR_NEXT_TOUCHDOWN:
                        handleProcessStep = runMatrixStepOf(new ShowChangeMatrixFunction(SelectMatrixPresenter.this), processStep.isFinal());
                        return handleProcessStep;
                    case CHANGE_MATRIX_BEFORE_SUMMARY:
                        handleProcessStep = runMatrixStepOf(new ShowChangeMatrixBeforeSummaryFunction(SelectMatrixPresenter.this), processStep.isFinal());
                        return handleProcessStep;
                    case VERIFY_MATRIX_BEFORE_SUMMARY:
                        handleProcessStep = runMatrixStepOf(new VerifyMatrixBeforeSummaryFunction(SelectMatrixPresenter.this), processStep.isFinal());
                        return handleProcessStep;
                }
                // States without a case here are handled by the base presenter's updateStepUI.
                handleProcessStep = SelectMatrixPresenter.super.updateStepUI(processStep);
                return handleProcessStep;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull((Object) defer, "Observable.defer {\n     \u2026          }\n            }");
        return defer;
    }

    private final Observable<Boolean> showChangeMatrixBeforeSummary(boolean needRestore) {
        SelectMatrixView view = getView();
        Foil processedMatrix = this.matrixSelectionFoil.getProcessedMatrix();
        // The processed matrix must be set before this step runs; if it is null, throwNpe raises a
        // NullPointerException and no observable is built.
        if (processedMatrix != null) {
            // For each emission of the pair check, the view then verifies that the currently
            // tested matrix is attached; that completion is turned into one true.
            Observable<Boolean> flatMap = view.checkFoilPairAttached(processedMatrix, this.matrixSelectionFoil.getCurrentlyTestedMatrix(), needRestore).flatMap(new Function<Boolean, Observable<Boolean>>() {
                @Override
                public final Observable<Boolean> apply(Boolean it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    // In the Kotlin default-argument call, mask 2 marks the second parameter as
                    // defaulted, so the false passed here is ignored and the view's default
                    // needRestore applies.
                    return SelectMatrixView.SelectMatrixViewDefaults.verifyCorrectMatrixIsAttached$default(getView(), matrixSelectionFoil.getCurrentlyTestedMatrix(), false, 2, null).toSingleDefault(true).toObservable();
                }
            });
            Intrinsics.checkExpressionValueIsNotNull((Object) flatMap, "view.showChangeMatrixBef\u2026lt(true).toObservable() }");
            return flatMap;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Closing is ignored while a tutorial is pending; once tutorialShown is true the base handling
     * runs.
     */
    @Override
    public void onCloseClicked() {
        if (!isTutorialPending()) {
            super.onCloseClicked();
        }
    }

    @Override
    protected ProgressStep getStepHandler(ExaminationProcessStep step) {
        Intrinsics.checkParameterIsNotNull(step, "step");
        return this.matrixSelectionStepHandlerFactory.selectHandler(step);
    }

    /**
     * Calls the step function with needRestore and binds its stream to PAUSE. It passes that
     * stream, together with the view's isReleased stream, to ObservableUtilsKt.mergeAll. Only the
     * step stream is cut off at PAUSE; isReleased is passed on without that binding.
     */
    private final Observable<Boolean> runMatrixStepOf(Function1<? super Boolean, ? extends Observable<Boolean>> show, boolean needRestore) {
        Observable[] observableArr = new Observable[2];
        Observable compose = ((Observable) show.invoke(Boolean.valueOf(needRestore))).compose(this.lifecycleProvider.bindUntilEvent(ActivityEvent.PAUSE));
        Intrinsics.checkExpressionValueIsNotNull((Object) compose, "show(needRestore).compos…an>(ActivityEvent.PAUSE))");
        observableArr[0] = compose;
        observableArr[1] = ((SelectMatrixView) getView()).isReleased();
        return ObservableUtilsKt.mergeAll(observableArr);
    }

    public final void saveState(Bundle outState) {
        Intrinsics.checkParameterIsNotNull(outState, "outState");
        // The key must match the one restoreState reads, or the pending state is lost across
        // recreation.
        outState.putBoolean("select_matrix_TutorialsTutorialShown", this.tutorialShown);
    }

    private final Observable<Boolean> showChangeMatrix(boolean needRestore) {
        SelectMatrixView view = getView();
        Foil processedMatrix = this.matrixSelectionFoil.getProcessedMatrix();
        // Needs a processed matrix; if it is null, throwNpe raises a NullPointerException before
        // any view call.
        if (processedMatrix != null) {
            // Differs from showChangeMatrixBeforeSummary only in calling checkFoilPair instead of
            // checkFoilPairAttached. Each emission is followed by the same attachment check, which
            // uses the view's default needRestore.
            Observable<Boolean> flatMap = view.checkFoilPair(processedMatrix, this.matrixSelectionFoil.getCurrentlyTestedMatrix(), needRestore).flatMap(new Function<Boolean, Observable<Boolean>>() {
                @Override
                public final Observable<Boolean> apply(Boolean it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return SelectMatrixView.SelectMatrixViewDefaults.verifyCorrectMatrixIsAttached$default(getView(), matrixSelectionFoil.getCurrentlyTestedMatrix(), false, 2, null).toSingleDefault(true).toObservable();
                }
            });
            Intrinsics.checkExpressionValueIsNotNull((Object) flatMap, "view.showChangeMatrixVie\u2026lt(true).toObservable() }");
            return flatMap;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public final void restoreState(Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(savedInstanceState, "savedInstanceState");
        // A bundle without the key yields false, which means pending. This overrides the value the
        // constructor derived from the product line: a non-consumer line that started as shown
        // becomes pending until onResumeController clears it.
        this.tutorialShown = savedInstanceState.getBoolean("select_matrix_TutorialsTutorialShown", false);
    }
}
