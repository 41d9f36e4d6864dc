/*
 * Runs one capture cycle. observeOutput first requests token activation with the network's
 * effective SSID, then for each activation result sends the capture commands and waits for data
 * messages. Each matched image is pushed to deviceOutput, while the returned Observable carries no
 * items, only completion or error. connect resets the bus images first, and any error becomes a
 * Failed state leading to Reconnecting.
 */
package eu.ixnerex.device.state;

import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

import java.util.Arrays;
import java.util.List;

import eu.ixnerex.device.DeviceControllerWarningChange;
import eu.ixnerex.device.DeviceState;
import eu.ixnerex.device.NotificationSink;
import eu.ixnerex.device.TokenProvider;
import eu.ixnerex.wifi.NetworkConnector;
import eu.ixnerex.a.protocol.Bundle2;
import eu.ixnerex.a.protocol.CaptureMode;
import eu.ixnerex.a.protocol.ConfigurationData;
import eu.ixnerex.a.protocol.SensorRegister;
import eu.ixnerex.a.protocol.StateData;
import eu.ixnerex.a.protocol.SystemState;
import eu.ixnerex.camera.spec.CriteriaMatcher;
import eu.ixnerex.camera.spec.DataCriterion;
import eu.ixnerex.camera.spec.DataMessage;
import eu.ixnerex.camera.spec.DeviceConnection;
import eu.ixnerex.camera.spec.InputMessage;
import eu.ixnerex.camera.spec.CountingCriterion;
import eu.ixnerex.camera.spec.OutputMessage;
import eu.ixnerex.a.device.DeviceRecord;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import kotlin.Unit;

import static java.util.Collections.singletonList;

public final class ContinuousCaptureState extends TokenChecker {

  private final long                      timeoutMillis;
  /**
   * Only read in observeOutput, to get the effective SSID passed to the activation request.
   */
  private final NetworkConnector          connectionDataHelper;
  /**
   * Gets the image of each matched data message. As a PublishSubject it reaches only the
   * subscribers present at that moment.
   */
  private final PublishSubject<DeviceRecord>    deviceOutput;

  public ContinuousCaptureState(long timeoutMillis,
                                NetworkConnector connectionDataHelper,
                                TokenProvider tokenRepository,
                                NotificationSink lastTokenRepository,
                                boolean tokenActivationRequired,
                                PublishSubject<DeviceRecord> deviceOutput,
                                PublishSubject<DeviceControllerWarningChange> warningSubject) {

    super(tokenRepository, lastTokenRepository, tokenActivationRequired);

    this.timeoutMillis        = timeoutMillis;
    this.connectionDataHelper = connectionDataHelper;
    this.deviceOutput         = deviceOutput;
    // Entered straight from Paused like the other states Paused allows: the button state Paused
    // asked for may come in here, and is taken as a warning, as they take it.
    registerButtonHandler(warningSubject);
  }

  private Observable<DataMessage> isTokenValid(PublishSubject<OutputMessage> output) {

    // A single criterion: data messages counted to 1, matching the single image that
    // sendCaptureCommands sets through CAPTURE_AMOUNT.
    List<CountingCriterion> criteria = singletonList(new CountingCriterion(new DataCriterion(), 1));

    final PublishSubject<OutputMessage> finalOutput = output;

    // The commands go out through this callback, so waitForMessages decides when they are sent.
    return waitForMessages(new CriteriaMatcher(criteria), () -> {
      sendCaptureCommands(finalOutput);
      return Unit.INSTANCE;
    })
      .filter(ImageMessageFilter.INSTANCE)
      .map(ImageMessageCast.INSTANCE)
      .doOnNext((Consumer<DataMessage>) dataMessage -> {

        Timber.i("Received image " + dataMessage);
        deviceOutput.onNext( dataMessage.getImage() );
      });
  }

  @Override
  protected Long getTimeoutSeconds() {
    return timeoutMillis;
  }

  private void sendCaptureCommands(PublishSubject<OutputMessage> output) {
    // Sets CAPTURE_AMOUNT to 1. This bundle is pushed before the capture bundle on the same
    // subject, so it is emitted first.
    OutputMessage captureAmount = new Bundle2(null, null, null,
                                             singletonList(new ConfigurationData(SensorRegister.CAPTURE_AMOUNT, 1)), 7, null);
    output.onNext(captureAmount);

    List<StateData> capture = Arrays.asList(new StateData(SystemState.ENABLE, 1),
                                            new StateData(SystemState.CAPTURE, CaptureMode.CONTINUOUS.getValue()));
    OutputMessage continuousCapture = new Bundle2(null, capture, null, null, 13, null);
    output.onNext(continuousCapture);
  }

  @Override
  public Observable<Void> observeOutput(PublishSubject<OutputMessage> output) {

    Timber.i("Device is now capturing a single image in CONTINUOUS mode");

    // The Boolean from the activation is ignored, and each emission starts a fresh isTokenValid
    // run. The flatMap to empty then drops every image, so only termination reaches the caller.
    return requestActivation(output, connectionDataHelper.getConnectionData().getEffectiveSsid())
      .flatMap(new Function<Boolean, Observable<DataMessage>>() {
        @Override
        public Observable<DataMessage> apply(Boolean it) {
          return isTokenValid(output);
        }
      })
      .flatMap(EmptyAfterImageMapper.INSTANCE);
  }

  @Override
  public Observable<DeviceState> connect(DeviceConnection messageBus) {

    messageBus.resetImages();

    return super.connect(messageBus);
  }

  @Override
  public Observable<DeviceState> reportError(Throwable error) {
    // Every error, of any type, is wrapped unchanged with Reconnecting as the next state.
    return Observable.just(new DeviceState.Failed(error, new DeviceState.Reconnecting()));
  }

  static final class ImageMessageFilter implements Predicate<InputMessage> {

    public static final ImageMessageFilter INSTANCE = new ImageMessageFilter();

    @Override
    public final boolean test(InputMessage it) {
      return (it instanceof DataMessage);
    }
  }


  /**
   * This unchecked cast is safe only because ImageMessageFilter runs first in isTokenValid.
   */
  static final class ImageMessageCast implements Function<InputMessage, DataMessage> {

    public static final ImageMessageCast INSTANCE = new ImageMessageCast();

    @Override
    public final DataMessage apply(InputMessage it) {
      return (DataMessage) it;
    }
  }

}
