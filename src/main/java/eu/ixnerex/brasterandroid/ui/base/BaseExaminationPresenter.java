/*
 * Base presenter for examination screens that turns device-controller, USB and flow-state streams
 * into calls on overridable hooks and on the view's dialog methods. subscribeToDeviceStates wires
 * three controller streams onto the main-thread scheduler until the activity stops. setView starts
 * tracking the current flow screen on the io scheduler. Failures pass through processError, which
 * reads and updates the shared fields currentError, retryCount, hasError and connected to pick a
 * dialog and to decide whether a subclass's onError still runs. Retry, restore, abort, disconnect
 * and reset run device work on the io scheduler, and every subscription made here goes into one
 * CompositeDisposable that clearSubscriptions releases.
 */
package eu.ixnerex.brasterandroid.ui.base;

import eu.ixnerex.brasterandroid.analytics.AnalyticsTracker;
import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager;
import eu.ixnerex.brasterandroid.examination.ExaminationEvent;
import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.examination.Screen;
import eu.ixnerex.brasterandroid.session2.SessionCleaner;
import eu.ixnerex.brasterandroid.credentials.IxnerexCredentials;
import eu.ixnerex.brasterandroid.credentials.DeviceCredentialsStore;
import eu.ixnerex.brasterandroid.ui.base2.BaseMobileDataPresenter;
import eu.ixnerex.brasterandroid.ui.dialog.DialogDefinition;
import eu.ixnerex.brasterandroid.r.rx.ObservableUtilsKt;
import eu.ixnerex.device.ControllerError;
import eu.ixnerex.device.DeviceController;
import eu.ixnerex.device.DeviceControllerWarning;
import eu.ixnerex.device.DeviceState;
import eu.ixnerex.wifi.ConnectionType;
import eu.ixnerex.wifi.ConnectionData;
import eu.ixnerex.firmware.FirmwareType;
import java.net.ConnectException;
import eu.ixnerex.device.error.NetworkException;
import eu.ixnerex.usb.UsbState;
import eu.ixnerex.usb.control.error.UsbException;
import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

/**
 * T is the view that receives every dialog call through dismissDialog; K is the navigator returned
 * by getNavigator and used for dashboard navigation.
 */
public abstract class BaseExaminationPresenter<T extends ConnectionErrorView, K extends ExaminationNavigator>
        extends BaseMobileDataPresenter<T> {

    /**
     * Read once in the constructor from the stored product line, so it stays fixed for the
     * presenter's lifetime.
     */
    private final boolean isConsumer;

    protected final boolean isUsbSupported() {
        return isConsumer;
    }

    /**
     * Assigned only in the constructor.
     */
    private K navigator;
    private final ExaminationFlow examinationFlowController;
    private final DeviceController deviceController;
    private final SessionCleaner repositoryInvalidator;
    private final com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider;
    private final Scheduler ioScheduler;
    private Scheduler mainThreadScheduler;
    private final AnalyticsTracker answersLogger;
    private final ExaminationDeviceManager wifiConnectionManager;
    private final DeviceCredentialsStore deviceCredentialsRepository;
    private final ExaminationIngredientsRepository examinationIngredientsRepository;

    /**
     * Set when processError shows an error dialog or when subscribeToDeviceStates starts a
     * connection restore; cleared only by onDeviceReset. isConnected requires it to be true.
     */
    private boolean hasError = false;
    /**
     * Set by onDeviceConnected while no error is pending; cleared by network, connect and timeout
     * failures and by onDeviceReset.
     */
    private boolean connected = false;
    /**
     * Latest USB handler state, stored before each USB hook runs; null until the first USB state
     * arrives.
     */
    private UsbState usbState;
    /**
     * Last failure accepted by processError, used to drop repeats of the same failure and read by
     * the USB recovery hooks. It is cleared when a retry, restore or disconnect is subscribed, so
     * the same failure can be handled again after that.
     */
    private Throwable currentError = null;
    /**
     * Counts Polling states seen with no pending error. processError shows the retry dialog once
     * it reaches 3 and then zeroes it; Idle states and onDeviceReset also zero it.
     */
    private int retryCount;

    protected DeviceController getDeviceController() {
        return deviceController;
    }

    protected ExaminationFlow getExaminationFlowController() {
        return examinationFlowController;
    }

    /**
     * Once clearSubscriptions disposes this container, RxJava disposes anything added later at
     * once, so subscriptions made after that never run.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected K getNavigator() {
        return navigator;
    }

    protected final Screen getCurrentFlowState() {
        return currentFlowState;
    }

    protected final UsbState observeAllowance() {
        return usbState;
    }

    /**
     * Called when the retry started by onRetryConnection fails; empty by default.
     */
    public void onContinueFailed() {
    }

    /**
     * Gates most dialog calls. For Wi-Fi, network-removal and network failures it is also the
     * value processError returns, so an inactive view leaves those failures to onError.
     */
    public boolean isViewActive() {
        return true;
    }

    /**
     * When true, a ConnectionLostError starts no automatic retry and processError returns false,
     * so onError runs instead.
     */
    public boolean shouldRetryOnError() {
        return false;
    }

    /**
     * When false, USB failures show no dialog and do not set hasError.
     */
    public boolean shouldShowError() {
        return true;
    }

    /**
     * When true, processError returns false for USB failures so the subclass's onError also runs.
     */
    public boolean shouldHandleUsbError() {
        return false;
    }

    /**
     * Checked for every incoming warning; when false, warnings are only logged.
     */
    public boolean shouldDisplayWarning() {
        return true;
    }

    /**
     * Receives only the failures processError did not consume, together with the state the device
     * was in before failing.
     */
    protected void onError(Throwable error, DeviceState previousState) {

    }

    protected void onDeviceWarning() {

    }

    /**
     * Runs for each Polling state and does nothing while an error is pending. Example: three
     * Polling states with no error leave retryCount at 3, so the next new failure goes straight to
     * the retry dialog.
     */
    protected void onDeviceConnected() {
        if (currentError == null) {
            connected = true;
            retryCount++;
            updateUsbView();
        }
    }

    /**
     * A true result from processError means the failure was consumed or was a repeat; only false
     * reaches onError.
     */
    private void handleError(Throwable error, DeviceState previousState) {
        if (!processError(error)) {
            onError(error, previousState);
        }
    }

    /**
     * Unlike the other show helpers, this one does not check isViewActive.
     */
    private void showConnectionError(ErrorCode errorCode) {
        dismissDialog().showConnectionRetry(errorCode);
    }

    private void showSupportError(ErrorCode errorCode) {
        if (isViewActive()) {
            dismissDialog().showWifiOff(errorCode);
        }
    }

    private void showNetworkNotRemoved(ErrorCode errorCode, String deviceName) {
        if (isViewActive()) {
            dismissDialog().showNetworkNotRemoved(errorCode, deviceName);
        }
    }

    /**
     * Tells the view whether the stored connection is USB; with no stored connection data the flag
     * is false.
     */
    private void showErrorCodeWithWifi(ErrorCode errorCode) {
        if (isViewActive()) {
            ConnectionData terminalData = examinationIngredientsRepository.readConnectionData();
            ConnectionType connectionType = terminalData != null ? terminalData.getConnectionType() : null;
            dismissDialog().showUsbOrWifiConnectionFail(errorCode, connectionType == ConnectionType.USB);
        }
    }

    /**
     * This and the next two builders only create dialog definitions from the view, using the
     * controller's device name together with its version or model.
     */
    public final DialogDefinition getErrorMessage(ErrorCode errorCode) {
        return dismissDialog().createWifiConnectionError(errorCode, getDeviceController().getDeviceVersion(), getDeviceController().getDeviceName());
    }

    public final DialogDefinition getErrorText(ErrorCode errorCode) {
        return dismissDialog().createWrongUsbError(errorCode, getDeviceController().getDeviceModel(), getDeviceController().getDeviceName());
    }

    public final DialogDefinition getErrorDialog(ErrorCode errorCode) {
        return dismissDialog().createUsbAttachedError(errorCode, getDeviceController().getDeviceName());
    }

    /**
     * blockingGet holds the calling thread until the credential lookup, keyed by the device model,
     * emits.
     */
    public final DialogDefinition showConnectionRetryFor(ErrorCode errorCode) {
        String name = getDeviceController().getDeviceModel();
        return dismissDialog().createUsbDetachedError(errorCode, name, (IxnerexCredentials) deviceCredentialsRepository.loadBySsid(getDeviceController().getDeviceModel()).blockingGet());
    }

    /**
     * Returns true when the failure is consumed here and false when onError should also run. A
     * failure equal to currentError returns true with no other effect. Otherwise the failure
     * becomes currentError and is sorted first by the retry count and then by its type.
     */
    private boolean processError(final Throwable error) {
        // Throwable keeps Object's identity equals unless an error class overrides it, so usually
        // only the very same instance counts as a repeat. A null failure while none is stored also
        // counts as a repeat.
        if (currentError == null ? error == null : currentError.equals(error)) {
            return true;
        }

        currentError = error;
        // The count check wins over every type branch. Example: with retryCount 3 and a timeout
        // that carries no code, the retry dialog shows TOUCHDOWN_OTHER, hasError is set and the
        // count restarts from 0.
        if (retryCount >= 3) {
            hasError = true;
            ErrorCode errorCode = error instanceof ErrorCodeException ? ((ErrorCodeException) error).getErrorCode() : null;
            if (errorCode == null) {
                errorCode = ErrorCode.TOUCHDOWN_OTHER;
            }
            showConnectionError(errorCode);
            retryCount = 0;
            return true;
        }

        // Starts true, so UserAbortedError, WifiTestTimeoutError and ControllerPausedError are
        // consumed silently. Any type not named in these branches returns false and reaches
        // onError.
        boolean isBroadcasted = true;
        if (error instanceof UsbException) {
            isBroadcasted = !shouldHandleUsbError();
            if (shouldShowError()) {
                hasError = true;
                dismissDialog().showUsbError((UsbException) error);
            }
        } else if (error instanceof ControllerError.ConnectionLostError) {
            answersLogger.logConnectionFatalError();
            boolean shouldRetry = shouldRetryOnError();
            if (!shouldRetry) {
                onRetryConnection(null);
            }
            isBroadcasted = !shouldRetry;
        } else if (error instanceof NetworkException.WifiConnectionException) {
            showSupportError(((NetworkException.WifiConnectionException) error).getErrorCode());
            isBroadcasted = isViewActive();
        } else if (error instanceof NetworkException.NetworkRemoveException) {
            showNetworkNotRemoved(((NetworkException.NetworkRemoveException) error).getErrorCode(), getDeviceController().getDeviceVersion());
            isBroadcasted = isViewActive();
        } else if (error instanceof NetworkException || error instanceof ConnectException || error instanceof TimeoutException) {
            connected = false;
            hasError = true;
            ErrorCode errorCode = error instanceof ErrorCodeException ? ((ErrorCodeException) error).getErrorCode() : null;
            if (errorCode == null) {
                errorCode = ErrorCode.CONNECTION_TIMEOUT;
            }
            showErrorCodeWithWifi(errorCode);
            isBroadcasted = isViewActive();
        } else if (!(error instanceof ControllerError.UserAbortedError)
                && !(error instanceof ControllerError.WifiTestTimeoutError)
                && !(error instanceof ControllerError.ControllerPausedError)) {
            isBroadcasted = false;
        }

        return isBroadcasted;
    }

    /**
     * isConsumer is read here from readProductLine, so that call must already return a product
     * line when the presenter is built.
     */
    public BaseExaminationPresenter(K navigator, ExaminationFlow examinationFlowController, DeviceController deviceController, SessionCleaner repositoryInvalidator,
                                    com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider, Scheduler ioScheduler, Scheduler mainThreadScheduler, AnalyticsTracker answersLogger,
                                    ExaminationDeviceManager wifiConnectionManager, DeviceCredentialsStore deviceCredentialsRepository,
                                    ExaminationIngredientsRepository examinationIngredientsRepository) {
        super();
        this.navigator = navigator;
        this.examinationFlowController = examinationFlowController;
        this.deviceController = deviceController;
        this.repositoryInvalidator = repositoryInvalidator;
        this.lifecycleProvider = lifecycleProvider;
        this.ioScheduler = ioScheduler;
        this.mainThreadScheduler = mainThreadScheduler;
        this.answersLogger = answersLogger;
        this.wifiConnectionManager = wifiConnectionManager;
        this.deviceCredentialsRepository = deviceCredentialsRepository;
        this.examinationIngredientsRepository = examinationIngredientsRepository;
        this.isConsumer = examinationIngredientsRepository.readProductLine().isConsumer();
    }

    // Falls back to the io and main thread schedulers for the parameters flagged in defaultsMask.
    public BaseExaminationPresenter(ExaminationNavigator navigator, ExaminationFlow examinationFlowController, DeviceController deviceController,
                                    SessionCleaner repositoryInvalidator, com.trello.rxlifecycle2.LifecycleProvider lifecycleProvider, Scheduler ioScheduler,
                                    Scheduler mainThreadScheduler, AnalyticsTracker answersLogger,
                                    ExaminationDeviceManager wifiConnectionManager, DeviceCredentialsStore deviceCredentialsRepository,
                                    ExaminationIngredientsRepository examinationIngredientsRepository, int defaultsMask,
                                    DefaultConstructorMarker marker) {
        // 0x20 is bit 5 and 0x40 is bit 6, the zero-based positions of ioScheduler and
        // mainThreadScheduler. For example, mask 0x60 replaces both schedulers and 0x20 replaces
        // only the io one. Other bits leave their arguments as passed, and navigator is cast to K
        // unchecked.
        this((K) navigator, examinationFlowController, deviceController, repositoryInvalidator, lifecycleProvider,
                (defaultsMask & 0x20) != 0 ? Schedulers.io() : ioScheduler,
                (defaultsMask & 0x40) != 0 ? AndroidSchedulers.mainThread() : mainThreadScheduler,
                answersLogger, wifiConnectionManager, deviceCredentialsRepository, examinationIngredientsRepository);
    }

    /**
     * Each call adds one more flow-state subscription to disposables.
     */
    @Override
    public void setView(T view) {
        super.setView(view);
        subscribeToFlowState();
    }

    protected Scheduler getMainThreadScheduler() {
        return mainThreadScheduler;
    }

    /** The connection state is observed on the main thread. */
    @Override
    protected Scheduler retryMobileData() {
        return mainThreadScheduler;
    }

    /** The view, which shows the dialogs this presenter asks for. */
    protected final T dismissDialog() {
        return getView();
    }

    /**
     * Runs on a Paused state. updateConnectionState reads isConnected before connected and
     * hasError are cleared, so the view gets the value from before the reset.
     */
    protected void onDeviceReset() {
        answersLogger.logConnectionEstablished();
        if (wifiConnectionManager.shouldRestoreConnection()) {
            wifiConnectionManager.startRestoreService(true);
        }

        updateConnectionState();
        connected = false;
        retryCount = 0;
        hasError = false;
    }

    protected void resetRetryCount() {
        retryCount = 0;
    }

    /**
     * A null type returns at once. The USB recovery paths pass null, so they only retry without
     * changing connection data. Otherwise the switch is logged and stored as an examination step
     * before the controller receives the new connection data and the hook runs.
     */
    private void connectTo(ConnectionType pieceType, final String ssid, final String password) {
        if (pieceType == null) {
            return;
        }

        answersLogger.logConnectionSwitched(pieceType);
        ExaminationEvent event = ExaminationEvent.Companion.connectionEvent(pieceType);
        examinationIngredientsRepository.storeExaminationStep(event);

        getDeviceController().setConnectionData(pieceType, ssid, password);
        onConnectionSwitch(pieceType);
    }

    /**
     * Runs on a Detached USB state and retries, without switching connection, only when the
     * pending error is one of the two attached-type USB exceptions.
     */
    protected void onUsbErrorRecovered() {
        if (currentError instanceof UsbException.UsbAttachedException ||
                currentError instanceof UsbException.UsbOtherAttachedException) {
            restoreConnection(null, null, null);
        }
    }

    /**
     * Runs on a Failed USB state and retries, without switching connection, only when the pending
     * error is a detached-cable USB exception.
     */
    protected void onUsbError() {

        boolean noConnectionCable = currentError instanceof UsbException.UsbDetachedException;
        if (noConnectionCable) {
            restoreConnection(null, null, null);
        }
    }

    /**
     * This and the empty methods below are hooks for subclasses. Each is called from one branch in
     * subscribeToDeviceStates, except this one, which connectTo calls after new connection data is
     * set.
     */
    protected void onConnectionSwitch(ConnectionType switchTo) {

    }

    protected void onWifiConnecting(String ssid, String password) {

    }

    protected void onDeviceConnecting() {

    }

    protected void onDeviceConnected2() {

    }

    protected void onDeviceFailure() {

    }

    protected void onDeviceReady() {

    }

    protected void onDeviceRestoring() {

    }

    protected void onDeviceError() {

    }

    protected void onDeviceDisconnecting() {

    }

    protected void onUsbConnected() {

    }

    protected void showProgress() {

    }

    protected void onUsbDetached() {

    }

    protected void onUsbBlocked() {

    }

    protected void onUsbSwitching() {

    }

    protected void onUsbSwitched() {
    }

    protected void onUsbFailure() {
    }

    protected void onUsbReady() {
    }

    protected void onUsbReleased() {
    }

    protected void onUsbAttached() {
    }

    protected void onUsbConnecting() {
    }

    protected void onUsbUnavailable() {
    }

    protected void onUsbRestoring() {
    }

    /**
     * The firmware hooks receive the firmware type carried by the matching device state.
     */
    protected void onFirmwareUpload(FirmwareType firmwareType) {

    }

    protected void onFirmwareDownload(FirmwareType firmwareType) {

    }

    /**
     * Each of the three controller streams is observed on the main-thread scheduler and bound
     * until the activity's STOP event. After a stop, no more events arrive until this method is
     * called again. Every subscription, including the optional restore, is added to disposables.
     */
    public void subscribeToDeviceStates() {
        Disposable disposable = getDeviceController()
                .getStates()
                .observeOn(getMainThreadScheduler())
                .compose(lifecycleProvider.bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.STOP))
                .subscribe(
                        state -> {
                            timber.log.Timber.v("Handle device state " + state + " in [" + getClass().getSimpleName() + "]");
                            // Idle zeroes the retry count and Failed goes to handleError with the
                            // state before the failure. Every other listed state calls its hook,
                            // and states not listed are ignored.
                            if (state instanceof DeviceState.Idle) {
                                resetRetryCount();
                            } else if (state instanceof DeviceState.Connecting) {
                                onWifiConnecting(((DeviceState.Connecting) state).getSsid(), ((DeviceState.Connecting) state).getPassword());
                            } else if (state instanceof DeviceState.Reconnecting) {
                                onDeviceError();
                            } else if (state instanceof DeviceState.Polling) {
                                onDeviceConnected();
                            } else if (state instanceof DeviceState.Paired) {
                                onDeviceRestoring();
                            } else if (state instanceof DeviceState.Updating) {
                                onUsbConnecting();
                            } else if (state instanceof DeviceState.Scanning) {
                                onDeviceConnected2();
                            } else if (state instanceof DeviceState.Paused) {
                                onDeviceReset();
                            } else if (state instanceof DeviceState.Brewing) {
                                onDeviceFailure();
                            } else if (state instanceof DeviceState.Rinsing) {
                                onDeviceDisconnecting();
                            } else if (state instanceof DeviceState.Heating) {
                                onUsbDetached();
                            } else if (state instanceof DeviceState.Cooling) {
                                onDeviceReady();
                            } else if (state instanceof DeviceState.Draining) {
                                onDeviceConnecting();
                            } else if (state instanceof DeviceState.Standby) {
                                onUsbReleased();
                            } else if (state instanceof DeviceState.Pumping) {
                                onUsbAttached();
                            } else if (state instanceof DeviceState.Calibrating) {
                                onUsbBlocked();
                            } else if (state instanceof DeviceState.FirmwareUpload) {
                                onFirmwareUpload(((DeviceState.FirmwareUpload) state).getFirmwareType());
                            } else if (state instanceof DeviceState.FirmwareDownload) {
                                onFirmwareDownload(((DeviceState.FirmwareDownload) state).getFirmwareType());
                            } else if (state instanceof DeviceState.Failed) {
                                handleError(((DeviceState.Failed) state).getError(), ((DeviceState.Failed) state).getPreviousState());
                            }
                        }
                        , DeviceStateErrorLogger.INSTANCE
                );
        DisposableKt.addTo(disposable, disposables);

        Disposable disposable1 = getDeviceController()
                .getHandlerStates()
                .observeOn(getMainThreadScheduler())
                .compose(lifecycleProvider.bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.STOP))
                .subscribe((state) -> {
                    // Stored before dispatch, so a hook reading observeAllowance already sees the
                    // new state.
                    this.setUsbState(state);
                    timber.log.Timber.v("Handle usb state " + state + " in [" + getClass().getSimpleName() + "]");
                    if (state instanceof UsbState.Detached) {
                        onUsbErrorRecovered();
                    } else if (state instanceof UsbState.Attached) {
                        onUsbConnected();
                    } else if (state instanceof UsbState.PermissionRequested) {
                        onUsbUnavailable();
                    } else if (state instanceof UsbState.PermissionGranted) {
                        onUsbSwitching();
                    } else if (state instanceof UsbState.PermissionDenied) {
                        onUsbSwitched();
                    } else if (state instanceof UsbState.DeviceFound) {
                        onUsbReady();
                    } else if (state instanceof UsbState.Failed) {
                        onUsbError();
                    } else if (state instanceof UsbState.NoDevices) {
                        onUsbRestoring();
                    } else if (state instanceof UsbState.Connected) {
                        onDeviceWarning();
                    } else if (state instanceof UsbState.Disconnected) {
                        onUsbFailure();
                    } else if (state instanceof UsbState.Closed) {
                        showProgress();
                    }
                }, UsbStateErrorLogger.INSTANCE);
        DisposableKt.addTo(disposable1, disposables);

        Disposable disposable2 = getDeviceController()
                .getWarnings()
                .observeOn(getMainThreadScheduler())
                .compose(lifecycleProvider.bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.STOP))
                .subscribe(new Consumer<DeviceControllerWarning>() {
                               @Override
                               public final void accept(DeviceControllerWarning warning) {

                                   timber.log.Timber.v("Handle device warning " + warning + " in [" + BaseExaminationPresenter.this.getClass().getSimpleName() + "] - should display " + shouldDisplayWarning());
                                   if (shouldDisplayWarning()) {
                                       dismissDialog().showWarning(warning);
                                   }

                               }
                           }
                );
        DisposableKt.addTo(disposable2, disposables);

        // hasError is set before the reset starts. resetController runs on the io scheduler with
        // no observeOn, so its logger callbacks also run there.
        if (wifiConnectionManager.shouldRestoreConnection()) {
            hasError = true;
            Disposable disposable3 = getDeviceController()
                    .resetController()
                    .subscribeOn(ioScheduler)
                    .subscribe(RestoreConnectionLogger.INSTANCE, RestoreConnectionErrorLogger.INSTANCE);
            DisposableKt.addTo(disposable3, disposables);
        }
    }

    /**
     * Entry point for default arguments: a non-null last argument throws, and bit 1 of the mask
     * replaces function0 with null. Example: mask 1 retries with no action.
     */
    public static void onRetryConnection$default(BaseExaminationPresenter baseExaminationPresenter, Function0 function0, int i10, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onRetryConnection");
        }
        if ((i10 & 1) != 0) {
            function0 = null;
        }
        baseExaminationPresenter.onRetryConnection(function0);
    }

    /**
     * Because doOnSubscribe sits before subscribeOn, clearing currentError and running action both
     * happen on the io thread when the retry is subscribed. Completion logs and records the retry
     * in analytics, failure calls onContinueFailed, and emitted items are ignored.
     */
    public void onRetryConnection(final Function0<Unit> action) {
        Observable<Void> completable = getDeviceController().retryState()
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public final void accept(Disposable disposable) {
                        currentError = null;
                        Function0<Unit> function0 = action;
                        if (function0 != null) {
                            function0.invoke();
                        }
                    }
                })
                .subscribeOn(ioScheduler);

        final class RetryConnectionAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                retry();
                return Unit.INSTANCE;
            }

            public final void retry() {
                timber.log.Timber.v("onRetryConnection - continueAfterError");
                answersLogger.logConnectionRetry();
            }

            RetryConnectionAction() {
                super(0);
            }
        }

        final class RetryConnectionErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object t) {
                invoke((Throwable) t);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable it) {
                timber.log.Timber.d("Failed to continue on error");
                onContinueFailed();
            }

            RetryConnectionErrorHandler() {
                super(1);
            }
        }

        // subscribeBy takes the error, completion and item callbacks in that order.
        DisposableKt.addTo(SubscribersKt.subscribeBy(completable, new RetryConnectionErrorHandler(),
                new RetryConnectionAction(), it -> Unit.INSTANCE), disposables);
    }

    /**
     * Calls the controller's default-argument variant with null and mask 1, so the controller's
     * own default replaces its first argument.
     */
    public void dismissAllWarnings(List<DeviceControllerWarning> warnings) {
        DeviceController.dismissAllWarnings$default(getDeviceController(), null, 1, null);
    }

    /**
     * Same pattern as onRetryConnection$default: a non-null last argument throws, and bit 1
     * replaces the list with null.
     */
    public static void dismissAllWarnings$default(BaseExaminationPresenter baseExaminationPresenter, List list, int i10, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: dismissAllWarnings");
        }
        if ((i10 & 1) != 0) {
            list = null;
        }
        baseExaminationPresenter.dismissAllWarnings(list);
    }

    /**
     * Removes only the given warning through the controller.
     */
    public void showWarningFor(DeviceControllerWarning warning) {
        getDeviceController().removeWarning(warning);
    }

    /**
     * resetController is started for each value that restoreConnection emits. doOnSubscribe sits
     * after subscribeOn, so currentError is cleared on the caller's thread when subscribeBy runs.
     * Errors and completion are only logged.
     */
    public void retryRestore() {
        Observable<?> completable = getDeviceController()
                .restoreConnection()
                .flatMap(new Function<Boolean, Observable<?>>() {
                    @Override
                    public final Observable<?> apply(Boolean it) {
                        return getDeviceController().resetController();
                    }
                })
                .subscribeOn(ioScheduler)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public final void accept(Disposable disposable) {
                        currentError = null;
                    }
                });

        DisposableKt.addTo(SubscribersKt.subscribeBy(completable, RestoreAfterSyncErrorLogger.INSTANCE,
                RestoreAfterSyncLogger.INSTANCE, it -> Unit.INSTANCE), disposables);
    }

    public void closeView() {
        dismissDialog().close();
    }

    /**
     * Errors are only logged through AbortErrorLogger; completion and items are ignored.
     */
    public void abort() {
        Observable<Void> completable = getDeviceController().abort()
                .subscribeOn(ioScheduler);

        DisposableKt.addTo(SubscribersKt.subscribeBy(completable, AbortErrorLogger.INSTANCE, () -> Unit.INSTANCE, it -> Unit.INSTANCE),
                disposables);
    }

    /**
     * endExamination runs on the io scheduler and is observed on the main-thread scheduler, so
     * both navigation callbacks run there.
     */
    public void resetExamination() {
        // The dashboard is opened whether ending the examination succeeds or fails.
        Observable<Unit> request = endExamination()
                .subscribeOn(ioScheduler)
                .observeOn(getMainThreadScheduler());

        final class NavigateToDashboardAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                navigate();
                return Unit.INSTANCE;
            }

            private final void navigate() {
                BaseExaminationPresenter.this.getNavigator().navigateToDashboard();
            }

            NavigateToDashboardAction() {
                super(0);
            }
        }

        final class ResetErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object t) {
                invoke((Throwable) t);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable it) {
                timber.log.Timber.w(it, "Failed to reset examination state.");
                getNavigator().navigateToDashboard();
            }

            ResetErrorHandler() {
                super(1);
            }
        }

        DisposableKt.addTo(SubscribersKt.subscribeBy(request, new ResetErrorHandler(),
                new NavigateToDashboardAction(), it -> Unit.INSTANCE), disposables);
    }

    /** Moves the flow to its default state, invalidates the data, then ends the examination. */
    protected final Observable<Unit> endExamination() {
        // Each stage starts only after the previous one emits. The default screen triggers the
        // session reset, which emitTrueWhenCompletedCompletable turns into a value. That value
        // triggers a callable that ends the examination on the device manager. An error at any
        // stage skips the later ones.
        return getExaminationFlowController().moveToDefaultState()
                .flatMap(new Function<Screen, Observable<? extends Boolean>>() {
                    @Override
                    public final Observable<? extends Boolean> apply(Screen it) {
                        return ObservableUtilsKt.emitTrueWhenCompletedCompletable(
                                repositoryInvalidator.resetSessionWithCache());
                    }
                })
                .flatMap(new Function<Boolean, Observable<? extends Unit>>() {
                    @Override
                    public final Observable<? extends Unit> apply(Boolean it) {
                        return Observable.fromCallable(new Callable<Unit>() {
                            @Override
                            public Unit call() {
                                endExamination();
                                return Unit.INSTANCE;
                            }

                            private final void endExamination() {
                                // Mask 3 sets bits 0 and 1, so the manager's defaults replace both
                                // the 0L and false arguments.
                                ExaminationDeviceManager.endExamination$default(wifiConnectionManager, 0L, false, 3, null);
                            }
                        });
                    }
                });
    }

    /**
     * True only when hasError is set and a Polling state has marked the device connected since the
     * last reset or network failure.
     */
    public boolean isConnected() {
        return hasErrorState() && connected;
    }

    public boolean hasErrorState() {
        return hasError;
    }

    /**
     * doOnSubscribe sits after subscribeOn and observeOn, so clearing currentError and running
     * onDisconnect happen on the caller's thread during subscribeBy, before the disconnect result
     * arrives. Errors are only logged.
     */
    public void disconnect(final Function0<Unit> onDisconnect) {
        Observable<Void> completable = getDeviceController().disconnect()
                .subscribeOn(ioScheduler)
                .observeOn(getMainThreadScheduler())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public final void accept(Disposable disposable) {
                        currentError = null;
                        Function0<Unit> function0 = onDisconnect;
                        if (function0 != null) {
                            function0.invoke();
                        }
                    }
                });

        DisposableKt.addTo(SubscribersKt.subscribeBy(completable, DisconnectErrorLogger.INSTANCE, () -> Unit.INSTANCE, it -> Unit.INSTANCE),
                disposables);
    }

    public final void connectWifi(String ssid, String password) {
        restoreConnection(ConnectionType.WIFI, ssid, password);
    }

    /**
     * The connect step is passed as the retry action, so onRetryConnection clears currentError and
     * then applies the connection data on the io thread when the retry is subscribed.
     */
    private void restoreConnection(final ConnectionType pieceType, final String ssid, final String password) {

        final class ConnectWithType extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                connect();
                return Unit.INSTANCE;
            }

            private final void connect() {
                connectTo(pieceType, ssid, password);
            }

            ConnectWithType() {
                super(0);
            }
        }

        onRetryConnection(new ConnectWithType());
    }

    /**
     * Switches to USB with no SSID or password.
     */
    public final void restoreUsbConnection() {
        restoreConnection(ConnectionType.USB, null, null);
    }

    /**
     * Sends the isConnected value as it is at the moment of the call.
     */
    private void updateConnectionState() {
        dismissDialog().showReconnectSuccess(isConnected());
    }

    protected final void setUsbState(UsbState s) {
        this.usbState = s;
    }

    /**
     * Disposes every subscription made so far; subscriptions added afterwards are disposed
     * immediately.
     */
    public void clearSubscriptions() {
        disposables.dispose();
    }

    /**
     * With no stored connection data, the USB flag passed to the view is false.
     */
    private void updateUsbView() {
        if (isViewActive()) {
            ConnectionData terminalData = examinationIngredientsRepository.readConnectionData();
            ConnectionType connectionType = terminalData != null ? terminalData.getConnectionType() : null;
            dismissDialog().showReconnect(connectionType == ConnectionType.USB);
        }
    }

    /**
     * Subscribed on the io scheduler with no observeOn, so setFlowState runs on an io thread.
     * Failures are only logged.
     */
    private void subscribeToFlowState() {
        Disposable disposable4 = getExaminationFlowController()
                .currentState()
                .subscribeOn(ioScheduler)
                .subscribe(new Consumer<Screen>() {
                    @Override
                    public final void accept(Screen it) {
                        setFlowState(it);
                    }
                }, FlowStateErrorLogger.INSTANCE);
        DisposableKt.addTo(disposable4, disposables);
    }

    protected final void setFlowState(Screen screen) {
        currentFlowState = screen;
    }

    /**
     * Null until the flow-state stream first emits; written from the io thread.
     */
    protected Screen currentFlowState;
}
