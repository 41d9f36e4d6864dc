/*
 * Device-handler state that brings up a USB link and switches the device connection over to USB.
 * Entering it replaces the warnings with POOR_WIFI. observeOutput marks the connection data as USB
 * and, on subscription, starts following the USB controller's state stream. That stream drives
 * connectionSubject: the first Connected state releases take(1), which starts the helper's USB
 * connect and then switches to messageBus.connectUsb(). When the output Observable ends in any
 * way, doFinally disposes the state-stream subscription. Errors become a failed state followed by
 * reconnecting, with timeouts turned into a USB timeout error.
 */
package eu.ixnerex.device.state;

import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

import eu.ixnerex.device.DeviceControllerWarning;
import eu.ixnerex.device.DeviceControllerWarningChange;
import eu.ixnerex.device.DeviceState;
import eu.ixnerex.wifi.ConnectionType;
import eu.ixnerex.wifi.NetworkConnector;
import eu.ixnerex.camera.spec.DeviceConnection;
import eu.ixnerex.camera.spec.OutputMessage;
import eu.ixnerex.device.error.NetworkException;
import eu.ixnerex.device.error.UsbException;
import eu.ixnerex.usb.UsbConnection;
import eu.ixnerex.usb.UsbState;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import java.util.concurrent.TimeoutException;

public final class UsbConnectingState extends AbstractDeviceHandler {
    private final long timeoutSeconds;
    private final UsbConnection usbController;
    private final DeviceConnection messageBus;
    private final NetworkConnector connectionDataHelper;
    private final PublishSubject<DeviceControllerWarningChange> warningSubject;
    /**
     * Subscription to the USB state stream; it is set in observeUsbState and disposed and cleared
     * by doFinally in observeOutput.
     */
    private Disposable subscription;
    /**
     * Holds the latest connection flag. As a BehaviorSubject it replays a stored true, so a
     * Connected state seen before take(1) is attached still counts, and a later subscription to
     * observeOutput finds the flag already set.
     */
    private final BehaviorSubject<Boolean> connectionSubject;

    public UsbConnectingState(long timeoutSeconds, UsbConnection usbController,
                       DeviceConnection messageBus,
                       NetworkConnector connectionDataHelper,
                       PublishSubject<DeviceControllerWarningChange> warningSubject) {
        this.timeoutSeconds = timeoutSeconds;
        this.usbController = usbController;
        this.messageBus = messageBus;
        this.connectionDataHelper = connectionDataHelper;
        this.warningSubject = warningSubject;
        BehaviorSubject<Boolean> subject = BehaviorSubject.create();
        this.connectionSubject = subject;
    }

    @Override
    public Observable<DeviceState> connect(DeviceConnection messageBus) {
        this.warningSubject.onNext(new DeviceControllerWarningChange.WarningsReplaced(
                kotlin.collections.CollectionsKt.listOf(new DeviceControllerWarning[]{DeviceControllerWarning.POOR_WIFI})));
        return super.connect(messageBus);
    }

    @Override
    protected Long getTimeoutSeconds() {
        return this.timeoutSeconds;
    }

    @Override
    public Observable<Void> observeOutput(PublishSubject<OutputMessage> output) {
        Timber.d("Device is now connecting by usb", new Object[0]);
        this.connectionDataHelper.getConnectionData().setConnectionType(ConnectionType.USB);
        return this.connectionSubject.take(1).doOnNext(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean connected) {
                connectionDataHelper.connectUsb();
            }
        }).switchMap(new Function() {
            @Override
            public Object apply(Object item) {
                return apply((Boolean) item);
            }

            public final Observable apply(Boolean it) {
                // Uses the constructor's messageBus field, not the parameter passed to connect.
                return messageBus.connectUsb();
            }
        }).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                // The state stream is followed only while this output Observable is subscribed.
                observeUsbState();
            }
        }).doFinally(new Action() {
            @Override
            public final void run() {
                Disposable disposable = subscription;
                if (disposable != null) {
                    disposable.dispose();
                }
                subscription = null;
            }
        });
    }

    @Override
    public Observable<DeviceState> reportError(Throwable error) {
        Timber.d(error, "UsbConnecting error", new Object[0]);
        if (error instanceof TimeoutException) {
            // Example: with timeoutSeconds 30 the message reads "Unable to connect in 30000 ms";
            // the next state is reconnecting in either branch.
            return Observable.just(new DeviceState.Failed(new UsbException.UsbConnectionTimeoutException(
                    "Unable to connect in " + (getTimeoutSeconds() * ((long) 1000)) + " ms"), new DeviceState.Reconnecting()));
        } else {
            return Observable.just(new DeviceState.Failed(error, new DeviceState.Reconnecting()));
        }
    }

    private void observeUsbState() {
        this.subscription = this.usbController.getStateStream().subscribe(new Consumer<UsbState>() {
            @Override
            public final void accept(UsbState it) {
                Timber.d("Handle usb state " + it, new Object[0]);
                if (it instanceof UsbState.Failed) {
                    // A failed USB state asks for permission again and keeps listening, so a later
                    // Connected state can still release the wait.
                    usbController.requestPermission();
                } else if (it instanceof UsbState.Connected) {
                    connectionSubject.onNext(true);
                } else if (it instanceof UsbState.Closed) {
                    // The disconnect notification is fired without keeping its Disposable.
                    usbController.notifyDisconnected().subscribe();
                }
            }
        });
    }

}
