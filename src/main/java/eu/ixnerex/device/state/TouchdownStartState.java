/*
 * Activates the examination token through TokenChecker, using the effective SSID of the current
 * network. For each activation result it sends the capture configuration and then the command that
 * enables capture. The returned observable carries no items: it completes when activation
 * completes and fails when activation fails.
 */
package eu.ixnerex.device.state;

import eu.ixnerex.a.protocol.Bundle2;
import eu.ixnerex.a.protocol.CaptureMode;
import eu.ixnerex.a.protocol.ConfigurationData;
import eu.ixnerex.a.protocol.SensorRegister;
import eu.ixnerex.a.protocol.StateData;
import eu.ixnerex.a.protocol.SystemState;
import eu.ixnerex.camera.spec.OutputMessage;
import eu.ixnerex.device.DeviceControllerWarningChange;
import eu.ixnerex.device.DeviceState;
import eu.ixnerex.device.NotificationSink;
import eu.ixnerex.device.TokenProvider;
import eu.ixnerex.wifi.NetworkConnector;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;

import timber.log.Timber;

/**
 * Starts a touchdown: the examination token is activated, then the device is set to capture the
 * expected number of images at the given interval in AUTONOMOUS mode, which it starts on the grip
 * press that TouchdownState waits for.
 */
public final class TouchdownStartState extends TokenChecker {
    private final long timeout;
    private final int expectedImages;
    private final int interval;
    private final NetworkConnector connectionDataHelper;

    public TouchdownStartState(long timeout, int expectedImages, int interval, NetworkConnector connectionDataHelper,
                               TokenProvider tokenRepository, NotificationSink lastTokenRepository,
                               boolean tokenActivationRequired, PublishSubject<DeviceControllerWarningChange> warningSubject) {
        // Whether activation is actually required is left to TokenChecker through
        // tokenActivationRequired.
        super(tokenRepository, lastTokenRepository, tokenActivationRequired);
        this.timeout = timeout;
        this.expectedImages = expectedImages;
        this.interval = interval;
        this.connectionDataHelper = connectionDataHelper;
        registerPowerButtonHandler(warningSubject);
    }

    @Override
    protected Long getTimeoutSeconds() {
        return timeout;
    }

    @Override
    public Observable<Void> observeOutput(PublishSubject<OutputMessage> output) {
        Timber.i("Device is now starting a touchdown");
        // The SSID is read when observeOutput builds the observable, not when the observable is
        // subscribed. ignoreElements drops the activation results, so only completion or an error
        // reaches the caller.
        return requestActivation(output, connectionDataHelper.getConnectionData().getEffectiveSsid())
                .doOnNext(it -> {
                    // The configuration goes first, so the image count and interval are set before
                    // capture is enabled.
                    output.onNext(new Bundle2(null, null, null, Arrays.asList(
                            new ConfigurationData(SensorRegister.CAPTURE_AMOUNT, expectedImages),
                            new ConfigurationData(SensorRegister.INTERVAL, interval))));
                    // ENABLE set to 1 and CAPTURE set to the AUTONOMOUS mode value travel together
                    // in one bundle, in that order.
                    output.onNext(new Bundle2(null, Arrays.asList(new StateData(SystemState.ENABLE, 1),
                            new StateData(SystemState.CAPTURE, CaptureMode.AUTONOMOUS.getValue())), null, null));
                })
                .ignoreElements()
                .toObservable();
    }

    @Override
    public Observable<DeviceState> reportError(Throwable error) {
        // Every failure, activation errors included, is wrapped in Failed with Reconnecting as the
        // state that follows.
        return Observable.just(new DeviceState.Failed(error, new DeviceState.Reconnecting()));
    }
}
