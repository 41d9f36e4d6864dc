/*
 * Measures how fast the device delivers a burst of imageCount images. observeOutput configures the
 * capture amount and a zero interval, starts capture in speed-test or continuous mode, and times
 * each arriving data message against a start time taken when the stream is built. Progress and the
 * final result are logged against getTimeoutSeconds() * 1000, and the returned Observable emits no
 * items. A TimeoutException reaching reportError raises the POOR_WIFI warning and becomes
 * WifiTestTimeoutError; other errors are wrapped as they are, and both lead to Reconnecting.
 */
package eu.ixnerex.device.state;

import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeoutException;

import eu.ixnerex.device.ControllerError;
import eu.ixnerex.device.DeviceControllerWarning;
import eu.ixnerex.device.DeviceControllerWarningChange;
import eu.ixnerex.device.DeviceState;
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
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import kotlin.Unit;

import static java.util.Collections.singletonList;

public final class TransmissionTestState extends AbstractDeviceHandler {

  private final long                     timeoutMillis;
  /**
   * Sent as CAPTURE_AMOUNT and also used as the count of the data criterion, so the number of
   * awaited images matches the number requested.
   */
  private final int                      imageCount;
  /**
   * Chooses SPEED_TEST when true and CONTINUOUS otherwise.
   */
  private final boolean                  speedTest;
  private final PublishSubject<DeviceControllerWarningChange> warningSubject;

  public TransmissionTestState(long timeoutMillis,
                               int imageCount,
                               boolean speedTest,
                               PublishSubject<DeviceControllerWarningChange> warningSubject) {

    super();

    this.timeoutMillis  = timeoutMillis;
    this.imageCount     = imageCount;
    this.speedTest      = speedTest;
    this.warningSubject = warningSubject;

    registerButtonHandler(warningSubject);
    registerPowerButtonHandler(warningSubject);
  }

  private Observable<Long> checkTransmissionTime(PublishSubject<OutputMessage> output) {

    Timber.i("Starting transmission test");

    // Taken when observeOutput builds the stream, not on subscription, so any delay before
    // subscribing counts towards every measured time.
    final long startTime          = System.currentTimeMillis();
    // These one-element arrays act as mutable cells that the anonymous classes can write to, since
    // captured locals must be effectively final.
    final long[] transmissionTime = {0L};
    final int[] receivedImages    = {0};

    List<CountingCriterion> criteria = singletonList(new CountingCriterion(new DataCriterion(), imageCount));

    return waitForMessages(new CriteriaMatcher(criteria), () -> {
      transmissionTests(output);
      return Unit.INSTANCE;
    })
      .filter(ImageMessageFilter.INSTANCE)
      .map(ImageMessageCast.INSTANCE)
      .map(new ImageTimestamper(receivedImages))
      .doOnNext(new Consumer<Long>() {
        @Override
        public final void accept(Long timestamp) {
          // For example, a startTime of 1000 and an image at 1450 give 450 ms, and a timeoutMillis
          // of 5 is logged as a 5000 ms limit.
          transmissionTime[0] = timestamp - startTime;
          Timber.d("Received " + receivedImages[0] + " images in " + transmissionTime[0] + " ms (limit for " + imageCount + " images is " + getTimeoutSeconds() * 1000 + " ms)");
        }
      })
      .doOnComplete(new Action() {
        @Override
        public final void run() {
          // Reports the elapsed time of the last image received, or 0 if none arrived before
          // completion.
          Timber.i("Transmission test done. Result = " + transmissionTime[0] + " ms (limit for " + imageCount + " images is " + getTimeoutSeconds() * 1000 + " ms)");
        }
      });
  }

  @Override
  public Observable<Void> observeOutput(PublishSubject<OutputMessage> output) {

    Timber.i("Device is now performing a transmission test");

    Observable<Long> transmissionTimes = this.checkTransmissionTime(output);
    // The flatMap to empty drops every timestamp, so the caller sees only completion or error.
    return transmissionTimes.flatMap(EmptyAfterTestMapper.INSTANCE);
  }

  @Override
  protected Long getTimeoutSeconds() {
    return timeoutMillis;
  }

  private void transmissionTests(PublishSubject<OutputMessage> output) {

    // The configuration bundle goes out before the capture bundle, with both pushed on the same
    // subject in that order.
    List<ConfigurationData> configurationData = Arrays.asList(new ConfigurationData(SensorRegister.CAPTURE_AMOUNT, imageCount),
                                                              new ConfigurationData(SensorRegister.INTERVAL, 0));
    OutputMessage configurationDataOutputMessage = new Bundle2(null, null, null, configurationData, 7, null);
    output.onNext(configurationDataOutputMessage);

    CaptureMode captureMode = (speedTest ? CaptureMode.SPEED_TEST : CaptureMode.CONTINUOUS);
    List<StateData> settings = Arrays.asList(new StateData(SystemState.ENABLE, 1),
                                             new StateData(SystemState.CAPTURE, captureMode.getValue()));
    OutputMessage burstCapture = new Bundle2(null, settings, null, null, 13, null);
    output.onNext(burstCapture);
  }

  @Override
  public Observable<DeviceState> connect(DeviceConnection messageBus) {

    messageBus.resetImages();

    return super.connect(messageBus);
  }

  @Override
  public Observable<DeviceState> reportError(Throwable error) {

    // A timeout is treated as a poor connection: the warning is published before the replacement
    // error state is returned.
    if (error instanceof TimeoutException) {
      warningSubject.onNext(new DeviceControllerWarningChange.WarningAdded(DeviceControllerWarning.POOR_WIFI));
      return Observable.just(new DeviceState.Failed(new ControllerError.WifiTestTimeoutError(), new DeviceState.Reconnecting()));
    } else {
      return Observable.just(new DeviceState.Failed(error, new DeviceState.Reconnecting()));
    }
  }

  /**
   * Because it is nested, it does not clash with the same-named class in ContinuousCaptureState.
   * It keeps only DataMessage inputs.
   */
  static final class ImageMessageFilter implements Predicate<InputMessage> {

    public static final ImageMessageFilter INSTANCE = new ImageMessageFilter();

    @Override
    public final boolean test(InputMessage it) {
      return (it instanceof DataMessage);
    }
  }

  static final class ImageMessageCast implements Function<InputMessage, DataMessage> {

    public static final ImageMessageCast INSTANCE = new ImageMessageCast();

    @Override
    public final DataMessage apply(InputMessage it) {
      return (DataMessage) it;
    }
  }
}
