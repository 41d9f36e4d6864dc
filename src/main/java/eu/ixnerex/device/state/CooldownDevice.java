/*
 * Drives the cooldown step of a device session: after checking the grip and requesting activation
 * on the current network, it waits for camera frames and treats a black frame as proof that the
 * device has cooled down. observeOutput chains these steps into one stream with no items.
 * CooldownCompletable and FrameFilter do the frame checking, calling back into the static
 * accessors and finishWaiting here, while WarningTask resends capture commands through the output
 * subject. Errors are turned into a Failed state that moves on to Reconnecting.
 */
package eu.ixnerex.device.state;

import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

import eu.ixnerex.device.DeviceControllerWarningChange;
import eu.ixnerex.device.DeviceState;
import eu.ixnerex.device.NotificationSink;
import eu.ixnerex.device.TokenProvider;
import eu.ixnerex.wifi.NetworkConnector;
import eu.ixnerex.image.collector.ImageFilter;
import eu.ixnerex.device.ControllerError.GripPressedError;
import eu.ixnerex.camera.spec.DeviceConnection;
import eu.ixnerex.camera.spec.InputMessage;
import eu.ixnerex.camera.spec.OutputMessage;
import eu.ixnerex.device.error.HotFrameException;
import eu.ixnerex.image.model.ImageCreator;
import io.reactivex.Completable;
import io.reactivex.Observable;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeoutException;
import kotlin.jvm.internal.Intrinsics;

public final class CooldownDevice extends TokenChecker {

    private final ImageFilter cooldownDetector;
    private final ImageCreator imageFactory;
    private final NetworkConnector connectionDataHelper;
    /**
     * Holds the cooldown length as given to the constructor; CooldownCompletable uses it as a
     * count of seconds.
     */
    private long cooldownMillis;
    /**
     * Twice the cooldown length, set once in the constructor and returned as the timeout.
     */
    private final Long cooldownLimit;

    public CooldownDevice(long cooldownSeconds,
                          ImageFilter cooldownDetector,
                          ImageCreator imageFactory,
                          NetworkConnector connectionDataHelper,
                          TokenProvider tokenRepository,
                          NotificationSink lastTokenRepository,
                          boolean enableLogging,
                          PublishSubject<DeviceControllerWarningChange> warningSubject) {
        super(tokenRepository, lastTokenRepository, enableLogging);

        Intrinsics.checkParameterIsNotNull(cooldownDetector, "cooldownDetector");
        Intrinsics.checkParameterIsNotNull(imageFactory, "imageFactory");
        Intrinsics.checkParameterIsNotNull(connectionDataHelper, "connectionDataHelper");
        Intrinsics.checkParameterIsNotNull(tokenRepository, "tokenRepository");
        Intrinsics.checkParameterIsNotNull(lastTokenRepository, "lastTokenRepository");
        Intrinsics.checkParameterIsNotNull(warningSubject, "warningSubject");

        this.cooldownMillis = cooldownSeconds;
        this.cooldownDetector = cooldownDetector;
        this.imageFactory = imageFactory;
        this.connectionDataHelper = connectionDataHelper;
        // Example: a cooldown of 30 gives a limit of 60, so getTimeoutSeconds reports 60.
        this.cooldownLimit = (this.cooldownMillis * 2);

        // Both button handlers report to the same warning subject.
        registerPowerButtonHandler(warningSubject);
        registerButtonHandler(warningSubject);
    }

    // Sends the capture commands again after a short delay.
    private void scheduleWarning(PublishSubject<OutputMessage> subject) {
        // Each call creates a new java.util.Timer whose own thread runs the task once after 500
        // ms, so calls that come close together each schedule their own resend.
        TimerTask emitter = new WarningTask(subject);

        new Timer().schedule(emitter, 500L);
    }

    @Override
    protected Long getTimeoutSeconds() {
        return cooldownLimit;
    }

    public final ImageFilter getCooldownDetector() {
        return cooldownDetector;
    }

    @Override
    public boolean isBatteryStateMessage(InputMessage message) {
        Intrinsics.checkParameterIsNotNull(message, "message");

        // A button release message is also accepted here, in addition to whatever the base class
        // counts as a battery state message.
        return super.isBatteryStateMessage(message) || isButtonReleased(message);
    }

    @Override
    public Observable<DeviceState> connect(DeviceConnection messageBus) {
        Intrinsics.checkParameterIsNotNull(messageBus, "messageBus");
        // Images held by the connection are reset before the base class starts connecting.
        messageBus.resetImages();

        return super.connect(messageBus);
    }

    @Override
    public Observable<Void> observeOutput(PublishSubject<OutputMessage> output) {
        Intrinsics.checkParameterIsNotNull(output, "output");

        Timber.i("Device is now cooling down");

        // The grip check must finish without error before activation is requested with the
        // effective SSID, and the cooldown Completable is subscribed only after the activation
        // stream completes. EmptyResultMapper turns each item into an empty stream, so the result
        // only signals completion or an error; activation items must be Booleans or the cast in
        // the mapper fails.
        Observable<Void> result = assertGripNotPressed(output)
                .ignoreElements()
                .andThen(requestActivation(output, connectionDataHelper.getConnectionData().getEffectiveSsid()))
                .concatWith(Completable.create(new CooldownCompletable(this, output)))
                .flatMap(EmptyResultMapper.INSTANCE);

        Intrinsics.checkExpressionValueIsNotNull(result, "assertGripNotPressed(out…bservable.empty<Void>() }");
        return result;
    }

    /**
     * These static accessors let the package's helper classes reach a device's private state.
     */
    public static final long getCooldownMillis(CooldownDevice device) {
        return device.cooldownMillis;
    }

    public static final ImageCreator getImageFactory(CooldownDevice device) {
        return device.imageFactory;
    }

    public static final void triggerWarning(CooldownDevice device, PublishSubject warningSubject) {
        device.scheduleWarning(warningSubject);
    }

    @Override
    public Observable<DeviceState> reportError(Throwable error) {
        Intrinsics.checkParameterIsNotNull(error, "error");

        Observable result;
        // Example: a TimeoutException is replaced by a FrameHotException saying the frame is still
        // hot, while a GripPressedError or any other error is passed through unchanged; every case
        // emits one Failed state whose next state is Reconnecting.
        if (error instanceof GripPressedError) {
            result = Observable.just(new DeviceState.Failed(error, new DeviceState.Reconnecting()));
            Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(DeviceSt…iceState.Reconnecting()))");
        } else if (error instanceof TimeoutException) {
            result = Observable.just(new DeviceState.Failed(new HotFrameException.FrameHotException("Frame is still hot"), new DeviceState.Reconnecting()));
            Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(DeviceSt…iceState.Reconnecting()))");
        } else {
            result = Observable.just(new DeviceState.Failed(error, new DeviceState.Reconnecting()));
            Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(DeviceSt…iceState.Reconnecting()))");
        }

        return result;
    }
}
