/*
 * Drives an examination through its process steps by tying the process model, the device
 * controller's callbacks, the screen and the activity lifecycle together with RxJava chains.
 * Pushing true into handleUINextStep makes the chain built in handleNextProcessStep read the
 * current step, run its handler's prepare and the screen update side by side, infer the next step
 * and push true again, so the steps advance in a loop. A second, one-shot gate in
 * observeDeviceIdleState waits until allowNextActionOnIdle and progressCompleted are both true and
 * then handles the current step by its graph state. initSubjects must run before the other
 * methods, since it creates the subjects and containers they use; onPauseController completes and
 * disposes them and onResumeController recreates them. Errors go through inferErrorStep and
 * handleErrorStep, which may mark the state machine failed, ask the screen whether to recover and
 * push the loop on.
 */
package eu.ixnerex.brasterandroid.ui.examination.flow;

import timber.log.Timber;

import eu.ixnerex.brasterandroid.analytics.AnalyticsTracker;
import eu.ixnerex.brasterandroid.session2.SessionCleaner;
import eu.ixnerex.brasterandroid.touchdown.TouchdownLayoutProvider;
import eu.ixnerex.brasterandroid.credentials.DeviceCredentialsStore;
import eu.ixnerex.brasterandroid.credentials.DeviceRegistrationInteractor;
import eu.ixnerex.brasterandroid.settings.AppSettings;
import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager;
import eu.ixnerex.brasterandroid.examination.CupSize;
import eu.ixnerex.brasterandroid.examination.ExaminationException;
import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.main.examination.flow.step.ProgressStep;
import eu.ixnerex.brasterandroid.di.state.flow.process.ProcessStateMachine;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcess;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcessStep;
import eu.ixnerex.brasterandroid.examination.transition.TransitionSelector;
import eu.ixnerex.brasterandroid.ui.base.ExaminationNavigator;
import eu.ixnerex.brasterandroid.r.rx.LogOnComplete;
import eu.ixnerex.brasterandroid.r.rx.LogOnError;
import eu.ixnerex.brasterandroid.r.rx.LogOnNext;
import eu.ixnerex.brasterandroid.r.rx.LogOnSubscribe;
import eu.ixnerex.brasterandroid.r.rx.LogOnUnsubscribe;
import eu.ixnerex.brasterandroid.r.rx.ObservableUtilsKt;
import eu.ixnerex.device.DeviceController;
import eu.ixnerex.device.DeviceState;
import eu.ixnerex.device.error.ImageException;
import eu.ixnerex.device.error.TokenException;
import eu.ixnerex.usb.UsbState;
import eu.ixnerex.usb.control.error.UsbException;
import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * S is the transition selector handed to examinationProcess.init together with the layout for the
 * flow's cup size; subclasses supply the flow state, the finish step, the per-step handlers and
 * the work done once the process is ready.
 */
public abstract class BaseExaminationPresenter<T extends MessagesView, K extends ExaminationNavigator, S extends TransitionSelector> extends eu.ixnerex.brasterandroid.ui.base.BaseExaminationPresenter<T, K> {
    private final com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider2;
    private final TouchdownLayoutProvider examinationDefinitionRepository;
    private final ExaminationProcess examinationProcess;
    private final Scheduler ioScheduler2;
    private final S examinationProcessTransitionFactory;
    /**
     * Trigger of the step loop: only true values pass its filter, and as a BehaviorSubject it
     * replays its latest value, so a true pushed before handleNextProcessStep subscribes still
     * starts a step. Once completed it is replaced on resume, so read it through
     * getHandleUINextStep at emission time rather than holding a reference.
     */
    protected BehaviorSubject<Boolean> handleUINextStep;
    /**
     * Together with progressCompleted forms the idle gate of observeDeviceIdleState; opened by
     * onDeviceReset in its default case and closed by resetFlags.
     */
    private BehaviorSubject<Boolean> allowNextActionOnIdle;
    /**
     * Set true when initProcess finishes, when a business step's progress reaches 100 percent and
     * by completeProgress; set false by resetFlags.
     */
    private BehaviorSubject<Boolean> progressCompleted;
    /**
     * Holds the step loop's subscription; cleared by disposeSubscriptions and disposed only by
     * detach.
     */
    private CompositeDisposable handlingCompositeDisposable;
    /**
     * Holds the idle gate and business step observations; cleared on TOUCHDOWN_END and by
     * disposeSubscriptions, disposed on pause and detach, after which onResumeController replaces
     * it, because a disposed CompositeDisposable disposes anything added to it.
     */
    private CompositeDisposable progressCompositeDisposable;
    private final boolean debugSkipAllowed;
    private ProcessStateMachine activityProcessStep;
    private ExaminationIngredientsRepository examinationIngredientsRepository2;
    private DeviceRegistrationInteractor devicesSynchronizer;
    private final ExaminationDeviceManager wifiConnectionManager2;
    /**
     * Bumped on every pause and resume so that a pause finishing late can tell whether exactly one
     * resume has come since it started.
     */
    private volatile int lifecycleCount;

    public BaseExaminationPresenter(
            K navigator,
            ExaminationFlow examinationFlowController,
            DeviceController deviceController,
            ExaminationProcess examinationProcess,
            TouchdownLayoutProvider examinationDefinitionRepository,
            S examinationProcessTransitionFactory,
            SessionCleaner repositoryInvalidator,
            Scheduler ioScheduler,
            Scheduler mainThreadScheduler,
            com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider,
            AnalyticsTracker answersLogger,
            ExaminationDeviceManager wifiConnectionManager,
            DeviceCredentialsStore deviceCredentialsRepository,
            ProcessStateMachine activityProcessStep,
            ExaminationIngredientsRepository examinationIngredientsRepository,
            DeviceRegistrationInteractor devicesSynchronizer,
            AppSettings debugSettings
    ) {
        super(navigator,
                examinationFlowController,
                deviceController,
                repositoryInvalidator,
                lifecycleProvider,
                ioScheduler,
                mainThreadScheduler,
                answersLogger,
                wifiConnectionManager,
                deviceCredentialsRepository,
                examinationIngredientsRepository);
        this.examinationProcess = examinationProcess;
        this.examinationDefinitionRepository = examinationDefinitionRepository;
        this.examinationProcessTransitionFactory = examinationProcessTransitionFactory;
        this.ioScheduler2 = ioScheduler;
        this.lifecycleProvider2 = lifecycleProvider;
        this.activityProcessStep = activityProcessStep;
        this.examinationIngredientsRepository2 = examinationIngredientsRepository;
        this.devicesSynchronizer = devicesSynchronizer;
        this.wifiConnectionManager2 = wifiConnectionManager;
        // Worked cases: with frame counting on, the flag is false whatever else holds; with it
        // off, it is true if USB is unsupported, readShowTermograms returns true or exam
        // validation is on, so USB supported, readShowTermograms false and validation off gives
        // false. The value is passed to the view's requestSync for every progress reading.
        this.debugSkipAllowed = !debugSettings.isFrameCountingEnabled()
                && (!isUsbSupported()
                || examinationIngredientsRepository2.readShowTermograms()
                || debugSettings.isExamValidationEnabled());
    }

    /**
     * Emits the cup size that initProcess turns into a touchdown layout when the process has no
     * state yet.
     */
    public abstract Observable<CupSize> subscribeToFlowState();

    /**
     * Result of the FINISH step's screen update in updateStepUI.
     */
    public abstract Observable<Boolean> finishExamination();

    /**
     * Supplies the handler whose prepare runs in the step loop and whose run drives progress in
     * observeBusinessStep.
     */
    protected abstract ProgressStep getStepHandler(ExaminationProcessStep step);

    /**
     * Called by initProcess just before examinationProcess.init, once per emitted cup size.
     */
    public abstract void onProcessReady();

    /**
     * Reads the process state at call time; an absent state is passed to observableOf as null, and
     * initProcess's switchIfEmpty branch runs only if the result emits nothing.
     */
    private Observable<ExaminationProcessStep> currentStep() {
        ExaminationProcessStep state;
        if (examinationProcess.getState().isPresent()) {
            state = examinationProcess.getState().get();
        } else {
            state = null;
        }
        Timber.v("Getting current step value " + state);
        return ObservableUtilsKt.observableOf(state);
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    /**
     * True for any of five USB states around permission, attaching, finding, failing or detaching;
     * onPauseController skips pausing while one holds. getDeviceState is called afresh for each
     * check.
     */
    private boolean isTouchdownState() {
        return getDeviceState() instanceof UsbState.PermissionRequested ||
                getDeviceState() instanceof UsbState.Attached ||
                getDeviceState() instanceof UsbState.DeviceFound ||
                getDeviceState() instanceof UsbState.Failed ||
                getDeviceState() instanceof UsbState.Detached;
    }

    public final void onEmptyHook() {
    }

    public void attachView(T view) {
        setView(view);
    }

    private UsbState getDeviceState() {
        return observeAllowance();
    }

    /**
     * The token synchronization's failure: the action runs first, then the device disconnects; once
     * it is offline, resetRetryCount synchronizes the tokens and restores the connection.
     */
    private void handleFailure(Function0<Unit> action) {
        disconnect(action);
    }

    /**
     * Lets the device go on after a failure. Once the device is idle again, onDeviceReset
     * restores the step loop from the process state.
     */
    private void handleFailure() {
        onRetryConnection(null);
    }

    /** The user goes on: the next step is handled, as when a step's screen is done. */
    public void handleNext() {
        handleUINextStep.onNext(true);
    }

    /** The user goes back: the screen closes. */
    public void handleBack() {
        closeView();
    }

    /** The toolbar's close button ends the examination. */
    public void onCloseClicked() {
        abortExamination();
    }

    /** Stops the device's current operation and ends the examination (to the dashboard). */
    public void abortExamination() {
        abort();
        resetExamination();
    }

    /** The too-hot first frame's instruction was read; the retry follows. */
    public void onInstructionAccepted() {
        Timber.v("Application instruction accepted");
    }

    @SuppressWarnings("unchecked")
    private void handleNextProcessStep() {

        // holds the step currently handled, shared by the stages of the chain below
        var ref = new Object() {
            ExaminationProcessStep step = null;
        };

        Timber.v("Handle Process Step started");

        Observable<Boolean> uiNextStep = handleUINextStep
                .observeOn(ioScheduler2)
                .doOnNext(new LogOnNext<>("Next process step handling"))
                .doOnComplete(new LogOnComplete("Next process step handling"))
                .doOnDispose(new LogOnUnsubscribe("Next process step handling"))
                .doOnSubscribe(new LogOnSubscribe<>("Next process step handling"))
                .doOnError(new LogOnError<>("Next process step handling"));

        // The false default and the false pushed by disposeSubscriptions are dropped by the filter
        // below.
        Observable<ExaminationProcessStep> stepHandling = uiNextStep
                .filter(state -> state)
                .concatMap(state -> currentStep())
                // Pushes read here after the step moved on give the same step twice: it is handled once.
                .distinctUntilChanged()
                .concatMapMaybe(step -> {
                    ref.step = step;
                    Observable<Boolean>[] handlers = new Observable[2];
                    String businessPrefix = "Business " + ref.step;
                    handlers[0] = handleStepInSequence(ref.step)
                            .doOnNext(new LogOnNext<>(businessPrefix))
                            .doOnComplete(new LogOnComplete(businessPrefix))
                            .doOnDispose(new LogOnUnsubscribe(businessPrefix))
                            .doOnSubscribe(new LogOnSubscribe<>(businessPrefix))
                            .doOnError(new LogOnError<>(businessPrefix));
                    String viewPrefix = "View " + ref.step;
                    handlers[1] = updateStepUI(ref.step)
                            .subscribeOn(getMainThreadScheduler())
                            .doOnNext(new LogOnNext<>(viewPrefix))
                            .doOnComplete(new LogOnComplete(viewPrefix))
                            .doOnDispose(new LogOnUnsubscribe(viewPrefix))
                            .doOnSubscribe(new LogOnSubscribe<>(viewPrefix))
                            .doOnError(new LogOnError<>(viewPrefix));
                    // Waits for both handlers to finish and hands on the step handled (ref.step may
                    // hold the next one by then). If neither emits, no next step is inferred.
                    return ObservableUtilsKt.mergeAll(handlers).lastElement().map(it -> step);
                })
                .observeOn(ioScheduler2)
                .doOnNext(it -> {
                    Timber.v("Finished handling step " + it + ", will infer next.");
                })
                .filter(it -> it.shouldInferNext())
                .concatMap(it -> examinationProcess.inferNextStep())
                .doOnNext(new LogOnNext<>("Step handling"))
                .doOnComplete(new LogOnComplete("Step handling"))
                .doOnDispose(new LogOnUnsubscribe("Step handling"))
                .doOnSubscribe(new LogOnSubscribe<>("Step handling"))
                .doOnError(new LogOnError<>("Step handling"));

        // Bound until the activity's PAUSE event, so the loop ends with the screen's pause as well
        // as with disposal of handlingCompositeDisposable; it is rebuilt by startProcess,
        // restoreAfterPause or restoreAfterError, not by onResumeController.
        Disposable disposable = stepHandling
                .compose(lifecycleProvider2.bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.PAUSE))
                .observeOn(getMainThreadScheduler())
                .doOnNext(new LogOnNext<>("Processing step result"))
                .doOnComplete(new LogOnComplete("Processing step result"))
                .doOnDispose(new LogOnUnsubscribe("Processing step result"))
                .doOnSubscribe(new LogOnSubscribe<>("Processing step result"))
                .doOnError(new LogOnError<>("Processing step result"))
                .doOnError(v -> mapMobileDataError(v))
                .observeOn(ioScheduler2)
                .subscribe(it -> {
                    Timber.v("Next step is - " + it);
                    // Reads the subject through the getter because onResumeController may have
                    // replaced it since the loop was built.
                    getHandleUINextStep().onNext(true);
                }, e -> Timber.v(e, "Failure in handle Step"));

        DisposableKt.addTo(disposable, handlingCompositeDisposable);
    }

    /**
     * Used for image timeouts: marks progress done, which opens the idle gate if
     * allowNextActionOnIdle is already true, then lets the device go on through handleFailure.
     */
    private void completeProgress() {
        progressCompleted.onNext(true);
        handleFailure();
    }

    /**
     * Waits for the view's isPaused values, infers the checkpoint step for each on io and keeps
     * the last; lastOrError fails with NoSuchElementException if isPaused completes without
     * emitting. The final true is pushed before restoreAfterPause calls handleNextProcessStep, and
     * the BehaviorSubject replays it to the new loop so its first step is handled.
     */
    private Observable<ExaminationProcessStep> handleCheckpointStep() {
        return resetAfterPause()
                .observeOn(ioScheduler2)
                .flatMap(v -> examinationProcess.inferCheckpointStep())
                .doOnNext(new LogOnNext<>("Handle checkpoint step"))
                .doOnComplete(new LogOnComplete("Handle checkpoint step"))
                .doOnDispose(new LogOnUnsubscribe("Handle checkpoint step"))
                .doOnSubscribe(new LogOnSubscribe<>("Handle checkpoint step"))
                .doOnError(new LogOnError<>("Handle checkpoint step"))
                .lastOrError()
                .toObservable()
                .doOnNext(v -> getHandleUINextStep().onNext(true));
    }

    /**
     * Same shape as handleCheckpointStep for the process's next step: only the last inferred step
     * is emitted, an empty result ends in NoSuchElementException, and the step loop is nudged with
     * true.
     */
    private Observable<ExaminationProcessStep> inferNextStep() {
        return examinationProcess.inferNextStep()
                .doOnNext(new LogOnNext<>("Handle next step"))
                .doOnComplete(new LogOnComplete("Handle next step"))
                .doOnDispose(new LogOnUnsubscribe("Handle next step"))
                .doOnSubscribe(new LogOnSubscribe<>("Handle next step"))
                .doOnError(new LogOnError<>("Handle next step"))
                .lastOrError()
                .toObservable()
                .doOnNext(v -> getHandleUINextStep().onNext(true));
    }

    /**
     * Resumes with the existing process state if there is one; otherwise waits for the flow's cup
     * size, looks up its layout, calls onProcessReady and initialises the process with that layout
     * and the transition selector before reading the step. Either way it arms the idle gate and
     * then marks progress completed, so the gate waits only for allowNextActionOnIdle; it emits
     * true per step read.
     */
    private Observable<Boolean> initProcess() {
        return currentStep()
                .switchIfEmpty(subscribeToFlowState()
                        .map(it -> examinationDefinitionRepository.layoutFor(it))
                        .doOnNext(it -> onProcessReady())
                        .doOnNext(it -> examinationProcess.init(it, examinationProcessTransitionFactory))
                        .flatMap(it -> currentStep()))
                .doOnNext(it -> observeDeviceIdleState())
                .map(it -> true)
                .doOnNext(it -> progressCompleted.onNext(true))
                .doOnNext(new LogOnNext<>("Init process"))
                .doOnComplete(new LogOnComplete("Init process"))
                .doOnDispose(new LogOnUnsubscribe("Init process"))
                .doOnSubscribe(new LogOnSubscribe<>("Init process"))
                .doOnError(new LogOnError<>("Init process"));
    }

    /**
     * Deferred so isError is checked at subscription, not when the chain is built; in the error
     * state it waits on the view's isFinished, otherwise it goes on at once with true.
     */
    private Observable<Boolean> resetAfterError() {
        return Observable.defer(() -> {
            if (activityProcessStep.isError()) {
                return getView().isFinished();
            } else {
                return Observable.just(true);
            }
        });
    }

    private Observable<Boolean> resetAfterPause() {
        return getView().isPaused();
    }

    /**
     * Closes the idle gate: both flags must be set true again before an armed
     * observeDeviceIdleState handles a step.
     */
    private void resetFlags() {
        allowNextActionOnIdle.onNext(false);
        progressCompleted.onNext(false);
    }

    /**
     * Stops the step loop and idle observers. The false push makes false the subject's latest
     * value, so a loop subscribed later does not replay a stale true and start a step at once;
     * clear rather than dispose keeps both containers usable.
     */
    private void disposeSubscriptions() {
        handlingCompositeDisposable.clear();
        handleUINextStep.onNext(false);
        progressCompositeDisposable.clear();
    }

    private void restoreAfterError() {
        handleNextProcessStep();
    }

    /**
     * The step loop is rebuilt only after the checkpoint step is found; a failure is logged and
     * the loop stays stopped.
     */
    private void restoreAfterPause() {
        handleCheckpointStep()
                .subscribeOn(getMainThreadScheduler())
                .subscribe(step -> handleNextProcessStep(), e -> Timber.v(e, "Error during restore step after pause"));
    }

    /**
     * One-shot gate: the BehaviorSubjects replay their values, so combineLatest fires at once and
     * on each change, and take(1) lets through only the first moment both flags are true. The
     * current step is then handled on the main thread by handleStepType; to handle another the
     * gate must be armed again, as initProcess and onUsbDetached do.
     */
    private void observeDeviceIdleState() {

        Disposable disposable = Observable.combineLatest(
                allowNextActionOnIdle,
                progressCompleted,
                (Boolean state1, Boolean state2) -> (state1 && state2)
        )
                .doOnNext(new LogOnNext<>("Next device controller step handling"))
                .doOnComplete(new LogOnComplete("Next device controller step handling"))
                .doOnDispose(new LogOnUnsubscribe("Next device controller step handling"))
                .doOnSubscribe(new LogOnSubscribe<>("Next device controller step handling"))
                .doOnError(new LogOnError<>("Next device controller step handling"))
                .filter(allowNextAndProgressCompleted -> allowNextAndProgressCompleted)
                .take(1L)
                .flatMap(x -> currentStep())
                .doOnSubscribe(v -> Timber.v("Start observe end of process"))
                .observeOn(getMainThreadScheduler())
                .doOnNext(step -> {
                    Timber.v("Handling Examination Process Step on Idle");
                    handleStepType(step);
                })
                .subscribeOn(ioScheduler2)
                .subscribe();

        DisposableKt.addTo(disposable, progressCompositeDisposable);
    }

    /**
     * Verifies the device connection on io; on completion retryRestore runs, on failure the view
     * shows the exception's error code, falling back to NO_INTERNET when it is not an
     * ErrorCodeException or carries no code. doOnError does not swallow the error, so the callers'
     * error loggers still receive it.
     */
    private Observable<Boolean> startSynchronization() {
        return devicesSynchronizer.verifyConnection()
                .doOnComplete(this::retryRestore)
                .subscribeOn(ioScheduler2)
                .observeOn(getMainThreadScheduler())
                .doOnError(error -> {
                    ErrorCodeException codeException = error instanceof ErrorCodeException ? (ErrorCodeException) error : null;
                    ErrorCode errorCode;
                    if (codeException == null || (errorCode = codeException.getErrorCode()) == null) {
                        errorCode = ErrorCode.NO_INTERNET;
                    }
                    getView().showError(errorCode);
                });
    }

    @Override
    protected void onUsbDetached() {
        Observable<Boolean> businessSteps = inferNextStep()
                .doOnNext(v -> {
                    resetFlags();
                    observeDeviceIdleState();
                })
                .flatMap(step -> observeBusinessStep(step))
                .doOnNext(new LogOnNext<>("Observe bussiness step"))
                .doOnComplete(new LogOnComplete("Observe bussiness step"))
                .doOnDispose(new LogOnUnsubscribe("Observe bussiness step"))
                .doOnSubscribe(new LogOnSubscribe<>("Observe bussiness step"))
                .doOnError(new LogOnError<>("Observe bussiness step"))
                .doOnDispose(() -> Timber.v("Progress observe done"))
                .observeOn(getMainThreadScheduler())
                .doOnError(v -> mapMobileDataError(v))
                .observeOn(ioScheduler2)
                .subscribeOn(ioScheduler2);

        Disposable disposable = SubscribersKt.subscribeBy(businessSteps, NextStepErrorLogger.INSTANCE,
                () -> Unit.INSTANCE, it -> Unit.INSTANCE);

        DisposableKt.addTo(disposable, progressCompositeDisposable);
    }

    @Override
    protected void onDeviceConnecting() {
        // On the states' own thread: the step stands at TOUCHDOWN_END before Paused opens the idle gate.
        inferNextStep()
                .subscribe();
    }

    @Override
    protected void onDeviceReady() {
        inferNextStep()
                .subscribeOn(ioScheduler2)
                .subscribe(it -> { }, e -> Timber.v(e, "Failure inferring next step on device ready"));
    }

    @Override
    public boolean shouldHandleUsbError() {
        // Device errors are handled only once the state machine has started.
        return activityProcessStep.isStarted();
    }

    @Override
    public boolean shouldRetryOnError() {
        // Retrying after an error is offered only past the tutorial, as the state machine reports.
        return activityProcessStep.isPastTutorial();
    }

    @Override
    public boolean hasErrorState() {
        // Token syncing counts as an error state here, besides the superclass's own and the state
        // machine's error.
        return (super.hasErrorState() || activityProcessStep.isError() || activityProcessStep.isSyncing());
    }

    public final void updateConnectionState() {
        // The skip-first-frame-hot setting is stored before the state machine starts.
        examinationIngredientsRepository2.storeSkipFirstFrameHot();
        activityProcessStep.start();
    }

    protected final BehaviorSubject<Boolean> getHandleUINextStep() {
        return handleUINextStep;
    }

    /**
     * Must be called before startProcess, onResumeController, onPauseController or detach, which
     * use these fields without null checks. Each subject starts at false, so nothing passes the
     * step loop's filter or the idle gate until a true is pushed.
     */
    public void initSubjects() {
        handlingCompositeDisposable = new CompositeDisposable();
        progressCompositeDisposable = new CompositeDisposable();
        handleUINextStep = BehaviorSubject.createDefault(false);
        allowNextActionOnIdle = BehaviorSubject.createDefault(false);
        progressCompleted = BehaviorSubject.createDefault(false);
        activityProcessStep.reset();
        getView().showBreastMessages(isUsbSupported());
        // The examination has started: the device's next idle state starts RestoreService, and a
        // device left idle (a resumed examination) is reset when the screen subscribes in onStart.
        wifiConnectionManager2.markExaminationStarted();
    }

    /**
     * Pauses the controller and then the process, unless the state machine is terminal or the
     * device is in a touchdown USB state. A failed controller pause is logged and skips
     * handlePause, ending at PauseStepErrorLogger. On completion all three subjects are completed,
     * so later pushes into them are ignored and the loop and gate end; the state machine moves to
     * pause and progressCompositeDisposable is disposed.
     */
    public final void onPauseController() {
        Timber.v("onPause");
        // Worked example: with the count at 4 this pause makes it 5, stored as pausedAt; a resume
        // during the pause makes it 6, which equals pausedAt + 1, so that resume is repeated; a
        // second pause would make it 7 and no repeat runs.
        final int pausedAt = ++lifecycleCount;

        if (!activityProcessStep.isTerminal() && !isTouchdownState()) {
            Observable<ExaminationProcessStep> operation = getDeviceController().onPause()
                    .doOnError(e -> Timber.w(e, "Failed to pause controller"))
                    .ignoreElements()
                    .andThen(examinationProcess.handlePause())
                    .doOnNext(new LogOnNext<>("Handle pause step"))
                    .doOnComplete(new LogOnComplete("Handle pause step"))
                    .doOnDispose(new LogOnUnsubscribe("Handle pause step"))
                    .doOnSubscribe(new LogOnSubscribe<>("Handle pause step"))
                    .doOnError(new LogOnError<>("Handle pause step"))
                    .subscribeOn(ioScheduler2);
            SubscribersKt.subscribeBy(operation, PauseStepErrorLogger.INSTANCE, () -> {
                getHandleUINextStep().onComplete();
                allowNextActionOnIdle.onComplete();
                progressCompleted.onComplete();
                activityProcessStep.pause();
                progressCompositeDisposable.dispose();
                // A resume that came before the pause ended found nothing paused, so it runs again
                // on the main thread unless the screen has been paused since.
                if (lifecycleCount == pausedAt + 1) {
                    getMainThreadScheduler().scheduleDirect(() -> {
                        // Checked again inside the posted task because another pause may come
                        // before it runs.
                        if (lifecycleCount == pausedAt + 1) {
                            onResumeController();
                        }
                    });
                }
                return Unit.INSTANCE;
            }, PausedLogger.INSTANCE);
        }
    }

    /**
     * Bumps lifecycleCount, replaces any disposed container or completed subject with a fresh one
     * defaulting to false, and if the state machine is paused waits on the view's isPaused before
     * asking the controller to retry its state on io. It does not rebuild the step loop;
     * restoreAfterPause and restoreAfterError, called from onDeviceReset, do.
     */
    public void onResumeController() {
        Timber.v("onResume");
        lifecycleCount++;

        if (progressCompositeDisposable.isDisposed()) {
            progressCompositeDisposable = new CompositeDisposable();
        }
        if (handlingCompositeDisposable.isDisposed()) {
            handlingCompositeDisposable = new CompositeDisposable();
        }

        if (handleUINextStep.hasComplete()) {
            handleUINextStep = BehaviorSubject.createDefault(false);
        }
        if (allowNextActionOnIdle.hasComplete()) {
            allowNextActionOnIdle = BehaviorSubject.createDefault(false);
        }
        if (progressCompleted.hasComplete()) {
            progressCompleted = BehaviorSubject.createDefault(false);
        }

        if (activityProcessStep.isPaused()) {
            Observable<?> flatMap = resetAfterPause()
                    .observeOn(ioScheduler2)
                    .flatMap(x -> getDeviceController().retryState())
                    .subscribeOn(getMainThreadScheduler());
            SubscribersKt.subscribeBy(flatMap, ErrorContinueLogger.INSTANCE, () -> Unit.INSTANCE, it -> Unit.INSTANCE);
        }
    }

    /**
     * The token sync screen is shown as soon as the chain is subscribed, before verification
     * starts; failures reach SyncErrorLogger after the view has shown the error code.
     */
    public final void startDeviceSynchronization() {
        Observable<Boolean> operation = startSynchronization()
                .observeOn(getMainThreadScheduler())
                .doOnSubscribe(v -> getView().showTokenSync());
        SubscribersKt.subscribeBy(operation, SyncErrorLogger.INSTANCE, () -> Unit.INSTANCE, it -> Unit.INSTANCE);
    }

    @Override
    protected void onDeviceReset() {
        super.onDeviceReset();

        Timber.v("Handling device controller idle");

        switch (activityProcessStep.getState()) {
            case PAUSE:
                Timber.v("Restore state after pause");
                restoreAfterPause();
                break;
            case SYNC:
                // fallthrough
            case ERROR:
                Timber.v("Restore state after error");
                restoreAfterError();
                break;
            case FINISH:
                return;
            default:
                allowNextActionOnIdle.onNext(true);
        }

        // Runs right after the restore chains are subscribed, not after they finish.
        activityProcessStep.restorePreviousState();

    }

    @Override
    protected void resetRetryCount() {
        super.resetRetryCount();

        if (activityProcessStep.isSyncing()) {
            SubscribersKt.subscribeBy(startSynchronization(), TokenSyncErrorLogger.INSTANCE,
                    () -> Unit.INSTANCE, it -> Unit.INSTANCE);
        }
    }

    /**
     * Runs the step handler on io and, for every progress value on the main thread, asks the view
     * for a sync reading, passing debugSkipAllowed. Only a value of exactly 100 percent hides the
     * messages and marks progress completed, so 99 leaves the idle gate closed. flatMap lets the
     * view requests for several progress values overlap.
     */
    private Observable<Boolean> observeBusinessStep(final ExaminationProcessStep d) {
        return getStepHandler(d).run(d)
                .subscribeOn(ioScheduler2)
                .observeOn(getMainThreadScheduler())
                .flatMap(touchdownProgress -> {
                    return getView().requestSync(touchdownProgress, d, debugSkipAllowed)
                            .doOnNext(reading -> {
                                if (touchdownProgress.getPercentage() == 100) {
                                    getView().hideMessages();
                                    progressCompleted.onNext(true);
                                }
                            });
                });
    }

    private Observable<Boolean> handleStepInSequence(final ExaminationProcessStep step) {
        return getStepHandler(step).prepare(step).subscribeOn(ioScheduler2);
    }

    /**
     * Starts the state machine, initialises or resumes the process on io, then on the main thread
     * runs the caller's Completable for each item initProcess emits; the step loop starts only
     * after initProcess and all those Completables have completed. A failure anywhere is logged
     * and the loop is not started.
     */
    protected final void startProcess(Function0<? extends Completable> doBeforeHandleProcess) {
        activityProcessStep.start();
        initProcess()
                .subscribeOn(ioScheduler2)
                .observeOn(getMainThreadScheduler())
                .flatMapCompletable(it -> doBeforeHandleProcess.invoke())
                .subscribe(() -> handleNextProcessStep(), e -> Timber.v(e, "Error during perform step"));
    }

    /**
     * Starts with no extra work before the step loop.
     */
    public void startProcess() {
        startProcess(EmptyCompletableProvider.INSTANCE);
    }

    /**
     * Stops the loop and idle observers, then lets inferErrorStep classify the error. Only while
     * the state machine is in error does the process infer its error step and push the loop on;
     * showError runs when the chain completes, also when the filter dropped every item, as for an
     * ExaminationException with the state machine not in error.
     */
    private void recoverFromLimit(final Throwable error) {
        disposeSubscriptions();
        inferErrorStep(error)
                .observeOn(ioScheduler2)
                .filter(it -> activityProcessStep.isError())
                .observeOn(getMainThreadScheduler())
                .flatMap(x -> handleErrorStep(error))
                .observeOn(getMainThreadScheduler())
                .doOnComplete(() -> showError(error))
                .subscribeOn(getMainThreadScheduler())
                .subscribe(it -> { }, e -> Timber.v(e, "Failure recovering from error"));
    }

    /**
     * Called once per opening of the idle gate: PREPARE pushes the step loop on; TOUCHDOWN_END
     * infers the next step and then clears progressCompositeDisposable, ending the idle gate and
     * any running business step observation; other graph states are only logged.
     */
    private void handleStepType(ExaminationProcessStep d) {
        Timber.v("Handling " + d.getGraphState());
        switch (d.getGraphState()) {
            case PREPARE:
                handleUINextStep.onNext(true);
                break;
            case TOUCHDOWN_END:
                inferNextStep()
                        .doOnNext(new LogOnNext<>("Handle process on Idle"))
                        .doOnComplete(new LogOnComplete("Handle process on Idle"))
                        .doOnDispose(new LogOnUnsubscribe("Handle process on Idle"))
                        .doOnSubscribe(new LogOnSubscribe<>("Handle process on Idle"))
                        .doOnError(new LogOnError<>("Handle process on Idle"))
                        .doOnNext(it -> progressCompositeDisposable.clear())
                        .subscribeOn(ioScheduler2)
                        .subscribe();
                break;
            default:
                Timber.v("Nothing to do");
        }
    }

    /**
     * USB errors end here with no further action; a token sync requirement switches the state
     * machine to sync and shows the token sync screen as the disconnect's action; any other error
     * lets the device go on.
     */
    private void showError(Throwable error) {
        if (error instanceof UsbException) {
            return;
        }

        if (error instanceof TokenException.TokenSyncRequiredException) {
            handleFailure(() -> {
                activityProcessStep.sync();
                getView().showTokenSync();
                return Unit.INSTANCE;
            });
            return;
        }

        handleFailure();
    }


    @Override
    protected void onError(Throwable error, DeviceState lastState) {
        Timber.v("Handling error " + error);
        if (error instanceof ImageException.TimeoutImagesException) {
            completeProgress();
            return;
        }

        recoverFromLimit(error);
    }

    /**
     * Waits as resetAfterError decides, then infers the process's error step on io, keeps the last
     * one and pushes true into the step loop; lastOrError fails if nothing is inferred.
     */
    private Observable<ExaminationProcessStep> handleErrorStep(final Throwable error) {
        return resetAfterError()
                .observeOn(ioScheduler2)
                .flatMap(ignorePaused -> examinationProcess.inferErrorStep(error))
                .doOnNext(new LogOnNext<>("Handle error step"))
                .doOnComplete(new LogOnComplete("Handle error step"))
                .doOnDispose(new LogOnUnsubscribe("Handle error step"))
                .doOnSubscribe(new LogOnSubscribe<>("Handle error step"))
                .doOnError(new LogOnError<>("Handle error step"))
                .lastOrError()
                .toObservable()
                .doOnNext(v -> getHandleUINextStep().onNext(true));
    }

    /**
     * Classifies an error and emits whether to go on. ExaminationException goes on without
     * touching the state machine; UsbException fails the state machine and goes on; anything else
     * fails it and lets the view decide through canRecover, with the exception's error code or
     * TOUCHDOWN_OTHER if it has none. The state change happens when this method is called, not on
     * subscription.
     */
    private Observable<Boolean> inferErrorStep(Throwable error) {
        if (error instanceof ExaminationException) {
            return Observable.just(true);
        }

        if (error instanceof UsbException) {
            activityProcessStep.fail();
            return Observable.just(true);
        }
        Timber.v("Show error " + error);
        activityProcessStep.fail();
        ErrorCodeException codeException = error instanceof ErrorCodeException ? (ErrorCodeException) error : null;
        ErrorCode errorCode;
        if (codeException == null || (errorCode = codeException.getErrorCode()) == null) {
            errorCode = ErrorCode.TOUCHDOWN_OTHER;
        }
        return getView().canRecover(errorCode);
    }

    /**
     * PREPARE needs no screen work and finishes at once; FINISH defers to the subclass; every
     * other graph state waits on handleStepAction.
     */
    protected Observable<Boolean> updateStepUI(ExaminationProcessStep processStep) {
        switch (processStep.getGraphState()) {
            case PREPARE:
                return Observable.just(true);
            case FINISH:
                return finishExamination();
            default:
                return handleStepAction(processStep);
        }
    }

    /**
     * Pauses the controller, then per emitted value disposes the loop, infers the error step and
     * fails the state machine, and on completion lets the device go on through handleFailure.
     * inferErrorStep is evaluated as the andThen argument while the chain is built, so its state
     * change happens before the controller pause starts; only subscribing to its result waits for
     * the pause.
     */
    private void mapMobileDataError(final Throwable error) {
        Observable<ExaminationProcessStep> pauseStep = getDeviceController().onPause()
                .ignoreElements()
                .observeOn(getMainThreadScheduler())
                .andThen(inferErrorStep(error))
                .observeOn(ioScheduler2)
                .doOnNext(it -> disposeSubscriptions())
                .observeOn(getMainThreadScheduler())
                .flatMap(pause -> handleErrorStep(error))
                .observeOn(ioScheduler2)
                .doOnNext(v -> activityProcessStep.fail())
                .doOnComplete(() -> handleFailure())
                .subscribeOn(ioScheduler2);
        SubscribersKt.subscribeBy(pauseStep, ErrorStepTransitionLogger.INSTANCE, () -> Unit.INSTANCE, it -> Unit.INSTANCE);
    }

    /**
     * Cancels the state machine and disposes both containers; anything added afterwards is
     * disposed at once unless onResumeController replaces them first. The superclass's
     * subscriptions are cleared last.
     */
    public void detach() {
        activityProcessStep.cancel();
        progressCompositeDisposable.dispose();
        handlingCompositeDisposable.dispose();
        clearSubscriptions();
    }

    /**
     * The step loop's lastElement waits for this merge of the view's warning result and release
     * signal to complete.
     */
    private Observable<Boolean> handleStepAction(ExaminationProcessStep processStep) {
        return ObservableUtilsKt.mergeAll(getView().showWarning(processStep), getView().isReleased());
    }
}
