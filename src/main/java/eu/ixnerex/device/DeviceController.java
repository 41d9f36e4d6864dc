/*
 * Drives a device through a sequence of states and exposes them as Rx streams. A BehaviorSubject
 * holds the current state and starts at Idle. Each state it emits is observed on the io scheduler
 * and mapped by DeviceStateMachine to a handler, whose connect stream yields follow-up states that
 * are fed back through changeState. Public commands build a target state and return a deferred
 * Observable. On subscription it checks the transition, closes the running handler, disposes its
 * subscription and pushes the target. The state subscriber and the switch emitter both write the
 * shared currentHandler and stateSubscription fields. Warning changes are folded into a list, and
 * the stream exposes the latest active warning.
 */
package eu.ixnerex.device;

import android.content.Context;
import android.hardware.usb.UsbManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.ixnerex.core.ApplicationVersionReader;
import eu.ixnerex.wifi.ConnectionChecker;
import eu.ixnerex.wifi.ConnectionType;
import eu.ixnerex.wifi.NetworkConnector;
import eu.ixnerex.wifi.WifiMonitor;
import eu.ixnerex.firmware.FirmwareType;
import eu.ixnerex.firmware.FirmwareUpdateHelper;
import eu.ixnerex.image.collector.FrameCollector;
import eu.ixnerex.camera.spec.DeviceConnection;
import eu.ixnerex.a.device.DeviceRecord;
import eu.ixnerex.usb.UsbConnection;
import eu.ixnerex.usb.UsbDeviceController;
import eu.ixnerex.usb.UsbState;
import eu.ixnerex.usb.control.error.UsbException.UsbAttachedException;
import eu.ixnerex.usb.control.error.UsbException.UsbDetachedException;
import eu.ixnerex.usb.control.error.UsbException.UsbOtherAttachedException;
import eu.ixnerex.usb.control.error.UsbException.UsbWrongAttachedException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeoutException;

public class DeviceController implements UsbDeviceController {

    private final DeviceConfig tweaks;
    /**
     * Holds the current state. Because it starts at Idle, getValue is non-null after construction
     * and every new observer receives the current state at once.
     */
    private final BehaviorSubject<DeviceState> stateSubject;
    /** Switches come from the handlers' threads: one serialized view keeps every observer's order. */
    private final io.reactivex.subjects.Subject<DeviceState> orderedStates;
    /**
     * Receives add, remove and replace events; it is also given to the state machine so handlers
     * can post warnings.
     */
    private final PublishSubject<DeviceControllerWarningChange> warningSubject;

    private final FrameCollector wifiConnector;
    private final UsbConnection usbConnector;
    private final DeviceConnection messageBuffer;
    /**
     * Handed to the state machine, which publishes device records here; exposed as outputs.
     */
    private final PublishSubject<DeviceRecord> outputSubject;
    private final FirmwareUpdateHelper deviceNotifier;
    private final ApplicationVersionReader appSettings;

    @NonNull
    private final Observable<DeviceState> states;
    @NonNull
    private final Observable<UsbState> handlerStates;
    @NonNull
    private final Observable<DeviceRecord> outputs;
    @NonNull
    private final Observable<DeviceControllerWarning> warnings;

    private final DeviceStateMachine stateMachine;
    private final NetworkConnector connectionDataHelper;
    /**
     * The handler of the most recently handled state; it is closed before any switch.
     */
    @Nullable
    private DeviceStateHandler currentHandler;
    /**
     * The subscription to currentHandler's follow-up states; it is disposed before any switch so
     * the old handler cannot push further states.
     */
    @Nullable
    private Disposable stateSubscription = null;

    public DeviceController(String ip, int port,
                     DeviceConfig tweaks,
                     Context context,
                     WifiManager wifiManager,
                     ConnectivityManager connectivityManager,
                     UsbManager usbManager,
                     ConnectionChecker connectionChecker) {
        this.tweaks = tweaks;
        stateSubject = BehaviorSubject.createDefault(new DeviceState.Idle());
        orderedStates = stateSubject.toSerialized();
        warningSubject = PublishSubject.create();
        wifiConnector = new FrameCollector(this.tweaks.isDebugMode());

        connectionDataHelper = new NetworkConnector(this.tweaks.getIngredientsRepository(),this.tweaks.isUsbEnabled());
        usbConnector = new UsbConnection(context,usbManager,connectionDataHelper,this, this.tweaks.isDebugMode());
        // The int cast applies to the seconds value before it is multiplied, and the product is
        // the timeout in milliseconds.
        messageBuffer = new DeviceConnection((int)this.tweaks.getTimeoutSeconds()*1000, wifiConnector, this.tweaks.isDebugMode(),this.tweaks.getIngredientsRepository(),
                this.tweaks.getSessionTimeout(),
                usbConnector, connectionDataHelper);
        outputSubject = PublishSubject.create();
        deviceNotifier = new FirmwareUpdateHelper(context, this.tweaks.getFirmwareInfo());
        appSettings = new ApplicationVersionReader(context);
        states = stateSubject;

        handlerStates = usbConnector.getStateStream();

        outputs = outputSubject;
        // scan uses one seed list instance that is mutated and returned on each event, so the
        // active warnings persist in that single list.
        warnings = warningSubject
                .scan(new CopyOnWriteArrayList<DeviceControllerWarning>(), new BiFunction<CopyOnWriteArrayList<DeviceControllerWarning>,DeviceControllerWarningChange, CopyOnWriteArrayList<DeviceControllerWarning>>() {
                    @Override
                    public CopyOnWriteArrayList<DeviceControllerWarning> apply(@NonNull CopyOnWriteArrayList<DeviceControllerWarning> warnings,
                                                                               @NonNull DeviceControllerWarningChange warningChange) {
                        if (warningChange instanceof DeviceControllerWarningChange.WarningAdded) {
                            // Adding a warning that is already active changes nothing, so the list
                            // never holds duplicates.
                            if (!warnings.contains(((DeviceControllerWarningChange.WarningAdded) warningChange).getWarning()))
                                warnings.add(((DeviceControllerWarningChange.WarningAdded) warningChange).getWarning());
                        } else if (warningChange instanceof DeviceControllerWarningChange.WarningRemoved) {
                            warnings.remove(((DeviceControllerWarningChange.WarningRemoved) warningChange).getWarning());
                        } else if (warningChange instanceof DeviceControllerWarningChange.WarningsReplaced) {
                            // Keeps only active warnings that appear in the given list, and a null
                            // list clears every warning. Listed warnings that are not active are
                            // not added. Removing while iterating is allowed because a
                            // CopyOnWriteArrayList iterator walks a snapshot.
                            for (DeviceControllerWarning warning : warnings) {
                                if (((DeviceControllerWarningChange.WarningsReplaced) warningChange).getWarnings() == null
                                        || !((DeviceControllerWarningChange.WarningsReplaced) warningChange).getWarnings().contains(warning)) {
                                    warnings.remove(warning);
                                }
                            }
                        }
                        return warnings;
                    }
                }).map(new Function<CopyOnWriteArrayList<DeviceControllerWarning>, DeviceControllerWarning>() {
                    @Override
                    public DeviceControllerWarning apply(CopyOnWriteArrayList<DeviceControllerWarning> warnings) throws Exception {
                        // The newest still-active warning wins. For example, adding POOR_WIFI and
                        // then GRIP_PRESSED yields GRIP_PRESSED; removing GRIP_PRESSED then yields
                        // POOR_WIFI; an empty list yields NONE.
                        return warnings.isEmpty() ? DeviceControllerWarning.NONE : warnings.get(warnings.size() - 1);
                    }
                }).distinctUntilChanged().share();

        WifiMonitor wifiMonitor = new WifiMonitor(context);
        stateMachine = new DeviceStateMachine(ip, port, this.tweaks,
                warningSubject, wifiManager, wifiMonitor, connectivityManager, connectionChecker,
                wifiConnector, connectionDataHelper, messageBuffer, outputSubject,
                deviceNotifier, appSettings, this.tweaks.isDebugMode(),usbConnector);
        Timber.i("Device Controller started");
        // This runs last because the subscriber calls stateMachine. The BehaviorSubject replays
        // Idle immediately, so Idle's handler is started here.
        subscribeToStates();
    }

    /**
     * Runs the handler of every new state and switches to the states it emits.
     */
    private void subscribeToStates() {
        // Running on io keeps handler lookup and setup off the thread that requested the switch.
        final Observable<DeviceStateHandler> handled = states.observeOn(Schedulers.io())
                .map(state -> stateMachine.transition(state));
        // An error thrown by transition terminates this subscription after it is logged, and later
        // states are then not handled.
        SubscribersKt.subscribeBy(handled, NextStateErrorLogger.INSTANCE, () -> Unit.INSTANCE, state2 -> {
            Timber.i("Current state is " + stateSubject.getValue());
            // A switch asked for before the previous state's handler was set up could not stop it: stop it here.
            if (this.currentHandler != null) this.currentHandler.close();
            if (this.stateSubscription != null) this.stateSubscription.dispose();
            this.currentHandler = state2;
            // Errors from the handler are turned into states by HandlerErrorMapper rather than
            // ending the stream.
            Observable<DeviceState> handled2 = state2.connect(messageBuffer).onErrorResumeNext(new HandlerErrorMapper(state2));

            // Each state the handler emits is requested as the next switch by StateChangeObserver.
            this.stateSubscription = SubscribersKt.subscribeBy(handled2, new HandlerChangeErrorLogger(state2),
                    new HandlerCompletedLogger(state2),
                    new StateChangeObserver(state2));
            return Unit.INSTANCE;
        });
    }

    /**
     * Reads the effective SSID from the current connection data.
     */
    public String getDeviceName() {
        return connectionDataHelper.getConnectionData().getEffectiveSsid();
    }

    public String getDeviceModel() {
        // Reads the attached USB SSID from the current connection data.
        return connectionDataHelper.getConnectionData().getAttachedUsbSsid();
    }

    public String getDeviceVersion() {
        // Reads the plain SSID from the current connection data.
        return connectionDataHelper.getConnectionData().getSsid();
    }

    @NonNull
    public Observable<DeviceRecord> getOutputs() {
        return outputs;
    }

    @NonNull
    public Observable<DeviceState> getStates() {
        return states;
    }

    public DeviceConfig getTweaks() {
        return this.tweaks;
    }

    @NonNull
    public Observable<UsbState> getHandlerStates() {
        return handlerStates;
    }

    @NonNull
    public Observable<DeviceControllerWarning> getWarnings() {
        return warnings;
    }

    @NonNull
    public Observable<Void> onPause(){
        // A Failed target skips the canHandle check in StateChangeEmitter, so this switch is
        // always accepted; retryState would then go to Polling.
        return changeState(new DeviceState.Failed(new ControllerError.ControllerPausedError(), new DeviceState.Polling()));
    }

    @NonNull
    public Observable<Void> performSpeedTest() {
        return changeState(new DeviceState.Pumping());
    }

    @NonNull
    public Observable<Void> stopAutoIxnerex() {
        return changeState(new DeviceState.Brewing());
    }

    @NonNull
    public Observable<Void> resetController() {
        return changeState(new DeviceState.Sleeping());
    }

    @NonNull
    public Observable<Void> connectUsb(){
        return changeState(new DeviceState.Reconnecting());
    }

    public Observable<Boolean> restoreConnection() {
        // Delegates to the connection helper without any state change.
        return connectionDataHelper.syncAttachedUsbSsid();
    }

    public void disconnectWifi() {
        // Works only by asking the USB connection to start listening.
        UsbConnection.startListening(usbConnector, null, 1, null);
    }

    public void disconnectUsb() {
        usbConnector.stopListening();
    }

    @NonNull
    public Observable<Void> retryState() {
        // Retrying is possible only from a Failed state with a previous state. For example, after
        // onPause the retry target is Polling, and that target is still checked by canHandle. Any
        // other current state yields StateChangeFailedError.
        final Object currentState = this.stateSubject.getValue();
        final DeviceState previousState = (currentState instanceof DeviceState.Failed) ?
                ((DeviceState.Failed) currentState).getPreviousState() : null;
        if (previousState != null) {
            return changeState(previousState);
        } else {
            return Observable.error(new ControllerError.StateChangeFailedError());
        }
    }

    @NonNull
    public Observable<Void> disconnect(){
        return changeState(new DeviceState.Failed(new ControllerError.UserAbortedError(), new DeviceState.Wifi()));
    }

    @NonNull
    public Observable<Void> startTest(){
        return changeState(new DeviceState.Standby());
    }

    @NonNull
    public Observable<Void> abort(){
        // Same pattern as disconnect, with Calibrating as the retry target.
        return changeState(new DeviceState.Failed(new ControllerError.UserAbortedError(), new DeviceState.Calibrating()));
    }

    @NonNull
    public Observable<Void> updateFirmware(FirmwareType firmwareType) {
        return changeState(new DeviceState.FirmwareDownload(firmwareType));
    }

    public void removeWarning(@NonNull DeviceControllerWarning deviceControllerWarning) {
        warningSubject.onNext(new DeviceControllerWarningChange.WarningRemoved(deviceControllerWarning));
    }

    /**
     * Keeps only the listed warnings; a null list clears them all.
     */
    public void dismissAllWarnings(List<DeviceControllerWarning> deviceControllerWarnings) {
        warningSubject.onNext(new DeviceControllerWarningChange.WarningsReplaced(deviceControllerWarnings));
    }

    /**
     * Mask bit 1 replaces the list with null, which clears every warning; a non-null marker is
     * rejected.
     */
    public static void dismissAllWarnings$default(DeviceController deviceController, List list, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: dismissAllWarnings");
        }
        deviceController.dismissAllWarnings((mask & 1) != 0 ? null : list);
    }

    public void setConnectionData(ConnectionType connectionType, String address, String password) {
        connectionDataHelper.setConnection(connectionType,address,password);

    }

    public void setUsbEnabled(boolean value){
        usbConnector.setReady(value);
    }

    @NonNull
    public Observable<Void> connectWifi(final String ssid, final String password) {
        return changeState(new DeviceState.Connecting(ssid, password));
    }

    /**
     * Each of these four USB callbacks wraps its message in a matching USB exception inside a
     * Failed state whose retry target is Polling.
     */
    @Override
    public Observable<Void> sendPing(String message) {
        return changeState(new DeviceState.Failed(new UsbAttachedException(message), new DeviceState.Polling()));
    }

    @Override
    public Observable<Void> sendStop(String message) {
        return changeState(new DeviceState.Failed(new UsbWrongAttachedException(message), new DeviceState.Polling()));
    }

    @Override
    public Observable<Void> sendStart(String message) {
        return changeState(new DeviceState.Failed(new UsbOtherAttachedException(message), new DeviceState.Polling()));
    }

    @Override
    public Observable<Void> sendReset(String message) {
        return changeState(new DeviceState.Failed(new UsbDetachedException(message), new DeviceState.Polling()));
    }

    /**
     * Nothing happens until the result is subscribed. Each subscription re-reads the current
     * state, so an unsubscribed result never switches.
     */
    private Observable<Void> changeState(@NonNull final DeviceState targetState) {

        return Observable.defer(new StateChangeTask(this, targetState));
    }

    /**
     * Logs the error that ended a handler's state stream after the mapping step.
     */
    private static final class HandlerChangeErrorLogger extends Lambda implements Function1 {

        final DeviceStateHandler handler;

        @Override
        public Object invoke(Object obj) {
            invoke((Throwable) obj);
            return Unit.INSTANCE;
        }

        HandlerChangeErrorLogger(DeviceStateHandler deviceStateHandler) {
            super(1);
            this.handler = deviceStateHandler;
        }

        public final void invoke(@NonNull Throwable it) {
            Timber.d(it, "Handler " + this.handler + " failed changing state to " + it, new Object[0]);
        }
    }

    private static final class HandlerErrorMapper implements Function<Throwable, ObservableSource<? extends DeviceState>> {

        final DeviceStateHandler handler;

        @Override
        @NonNull
        public Observable<DeviceState> apply(@NonNull Throwable throwable) {
            // Timeouts are logged at error level and other failures at debug level.
            if (throwable instanceof TimeoutException) {
                Timber.e("Handler " + this.handler + " threw an error: " + throwable, new Object[0]);
            } else {
                Timber.d(throwable, "Handler " + this.handler + " threw an error: " + throwable, new Object[0]);
            }
            // The handler turns the error into states, which continue through StateChangeObserver.
            return this.handler.reportError(throwable);
        }

        HandlerErrorMapper(DeviceStateHandler deviceStateHandler) {
            this.handler = deviceStateHandler;
        }
    }

    /**
     * Logs when a handler's state stream completes.
     */
    private final class HandlerCompletedLogger extends Lambda implements Function0 {

        final DeviceStateHandler handler;

        @Override
        public Object invoke() {
            logCompleted();
            return Unit.INSTANCE;
        }

        HandlerCompletedLogger(DeviceStateHandler deviceStateHandler) {
            super(0);
            this.handler = deviceStateHandler;
        }

        public final void logCompleted() {
            Timber.d("Handler " + this.handler + " completed!", new Object[0]);
        }
    }

    private final class StateChangeObserver extends Lambda implements Function1 {


        final DeviceStateHandler handler;

        @Override
        public Object invoke(Object obj) {
            invoke((DeviceState) obj);
            return Unit.INSTANCE;
        }

        StateChangeObserver(DeviceStateHandler deviceStateHandler) {
            super(1);
            this.handler = deviceStateHandler;
        }

        public final void invoke(@NonNull DeviceState deviceState) {
            Timber.d("Handler " + this.handler + " changing state to " + deviceState, new Object[0]);
            // The switch result is discarded: a rejected follow-up state is only logged, and the
            // handler keeps running.
            SubscribersKt.subscribeBy(changeState(deviceState).ignoreElements(), ChangeFailedLogger.INSTANCE, () -> Unit.INSTANCE);
        }
    }

    /**
     * Logs a failed follow-up switch without its throwable.
     */
    private static final class ChangeFailedLogger extends Lambda implements Function1 {

        static final ChangeFailedLogger INSTANCE;

        static {
            ChangeFailedLogger changeFailedLogger = new ChangeFailedLogger();
            INSTANCE = changeFailedLogger;
        }

        ChangeFailedLogger() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((Throwable) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(@NonNull Throwable it) {
            Timber.e("Failed changing state", new Object[0]);
        }
    }

    /**
     * Logs an error from the state machine that ended the state subscription.
     */
    private static final class NextStateErrorLogger extends Lambda implements Function1 {

        static final NextStateErrorLogger INSTANCE = new NextStateErrorLogger();

        @Override
        public Object invoke(Object obj) {
            invoke((Throwable) obj);
            return Unit.INSTANCE;
        }

        NextStateErrorLogger() {
            super(1);
        }

        public final void invoke(@NonNull Throwable it) {
            Timber.d(it, "Not possible to trigger next state", new Object[0]);
        }
    }

    /**
     * Supplies the deferred body of changeState, so the check and switch run at subscription time.
     */
    private static final class StateChangeTask implements Callable<Observable<Void>> {

        final DeviceController deviceController;
        final DeviceState targetState;

        @Override
        public final Observable<Void> call() {
            return Observable.create(new StateChangeEmitter<>(this));
        }

        StateChangeTask(DeviceController deviceController, DeviceState deviceState) {
            this.deviceController = deviceController;
            this.targetState = deviceState;
        }

        private static final class StateChangeEmitter<T> implements ObservableOnSubscribe<T> {

            final StateChangeTask stateChangeTask;

            @Override
            public final void subscribe(@NonNull ObservableEmitter<T> emitter) {
                // BehaviorSubject.getValue returns null only after the subject has terminated. In
                // that case the emitter returns without signalling, and the Observable never
                // terminates.
                DeviceState currentState = stateChangeTask.deviceController.getStateSubject().getValue();
                if (currentState == null) {
                    return;
                }

                // Non-Failed targets are checked by asking a fresh handler for the current state
                // whether it accepts the target. For example, going from Polling to Pumping
                // succeeds only if Polling's handler can handle Pumping.
                if (!(stateChangeTask.targetState instanceof DeviceState.Failed) && !stateChangeTask.deviceController.getStateMachine().transition(currentState)
                        .canHandle(stateChangeTask.targetState)) {
                    Timber.e("Illegal transition from " + currentState + " to " + stateChangeTask.targetState, new Object[0]);
                    emitter.onError(new ControllerError.StateChangeFailedError());
                } else {
                    Timber.i("Switching from " + currentState + " to " + stateChangeTask.targetState);
                    DeviceStateHandler deviceStateHandler = stateChangeTask.deviceController.getCurrentHandler();
                    if (deviceStateHandler != null) {
                        // The old handler is stopped before the new state is published; the
                        // io-thread subscriber may close it again.
                        deviceStateHandler.close();
                    }
                    Disposable stateSubscription = stateChangeTask.deviceController.getStateSubscription();
                    if (stateSubscription != null) {
                        stateSubscription.dispose();
                    }
                    // The state is handled later on the io thread, so onComplete means the state
                    // was published, not that its handler is running.
                    stateChangeTask.deviceController.orderedStates.onNext(stateChangeTask.targetState);
                    emitter.onComplete();

                }
            }

            StateChangeEmitter(StateChangeTask stateChangeTask) {
                this.stateChangeTask = stateChangeTask;
            }
        }
    }

    /**
     * Package-private accessors that StateChangeEmitter uses to reach controller state.
     */
    @Nullable
    DeviceStateHandler getCurrentHandler() {
        return this.currentHandler;
    }

    @Nullable
    Disposable getStateSubscription() {
        return this.stateSubscription;
    }

    @NonNull
    DeviceStateMachine getStateMachine() {
        return this.stateMachine;
    }

    @NonNull
    BehaviorSubject<DeviceState> getStateSubject() {
        return this.stateSubject;
    }


}
