/*
 * Waits for the grip to be pressed. observeOutput starts a timer that raises
 * AWAITING_GRIP_PRESS_FOR_TOO_LONG after awaitingTimeoutSeconds, then reads IXNEREX_BUTTON state
 * messages and checks each one. A press marks the touchdown start in the FrameCollector and
 * removes the warning, while a release or no-action value fails the stream with GripReleasedError.
 * The returned Observable emits no items, and every error leads to Failed, then Reconnecting.
 */
package eu.ixnerex.device.state;

import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

import java.util.List;
import java.util.concurrent.TimeUnit;

import eu.ixnerex.device.ControllerError;
import eu.ixnerex.device.DeviceControllerWarning;
import eu.ixnerex.device.DeviceControllerWarningChange;
import eu.ixnerex.device.DeviceState;
import eu.ixnerex.a.protocol.StateData;
import eu.ixnerex.a.protocol.SystemState;
import eu.ixnerex.camera.spec.CriteriaMatcher;
import eu.ixnerex.camera.spec.DeviceConnection;
import eu.ixnerex.camera.spec.CountingCriterion;
import eu.ixnerex.camera.spec.OutputMessage;
import eu.ixnerex.image.collector.FrameCollector;
import eu.ixnerex.image.collector.TouchAction;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import static java.util.Collections.singletonList;

public final class TouchdownState extends AbstractDeviceHandler {

  private final PublishSubject<DeviceControllerWarningChange>     warningSubject;
  private final FrameCollector                               touchdownDataVerifier;
  private final long                                         awaitingTimeoutSeconds;

  public TouchdownState(PublishSubject<DeviceControllerWarningChange> warningSubject,
                        FrameCollector touchdownDataVerifier,
                        long awaitingTimeoutSeconds) {

    super();

    this.warningSubject         = warningSubject;
    this.touchdownDataVerifier  = touchdownDataVerifier;
    this.awaitingTimeoutSeconds = awaitingTimeoutSeconds;

    // Only the power button handler is registered here, whereas the other states in this package
    // register the button handler.
    registerPowerButtonHandler(warningSubject);
  }

  @Override
  public Observable<Void> observeOutput(PublishSubject<OutputMessage> output) {

    Timber.i("Device is now waiting for a touchdown");

    Disposable disposable =
      Observable.timer(awaitingTimeoutSeconds, TimeUnit.SECONDS)
        .subscribe((Consumer<Long>) (aLong) ->
          this.warningSubject.onNext(
            new DeviceControllerWarningChange.WarningAdded(
              DeviceControllerWarning.AWAITING_GRIP_PRESS_FOR_TOO_LONG)));

    // Adding the timer to getCompositeDisposable() keeps it with the handler's other
    // subscriptions.
    io.reactivex.rxkotlin.DisposableKt.addTo(disposable, getCompositeDisposable());

    List<CountingCriterion> criteria = singletonList(new CountingCriterion(SystemState.IXNEREX_BUTTON, 2));

    return waitForMessages(new CriteriaMatcher(criteria), null)
      .map(ButtonStateCast.INSTANCE)
      .flatMap(new Function<StateData, Observable<StateData>>() {
        @Override
        public Observable<StateData> apply(StateData it) {
          return checkButtonState(it);
        }
      })
      .flatMap(EmptyAfterButtonMapper.INSTANCE);
  }

  @Override
  public Observable<DeviceState> connect(DeviceConnection messageBus) {

    messageBus.resetImages();

    return super.connect(messageBus);
  }

  /**
   * Values are cast to byte before comparing, so only the low 8 bits count. For example, a value
   * whose low byte is PRESSED's code marks the touchdown start, clears the warning and is emitted.
   * A value equal to RELEASED or NO_ACTION becomes GripReleasedError, and any other code is
   * emitted with no side effect.
   */
  private Observable<StateData> checkButtonState(StateData systemStateData) {
    if ((byte) systemStateData.getValue() != TouchAction.RELEASED.getCode()
        && (byte) systemStateData.getValue() != TouchAction.NO_ACTION.getCode()) {
      if ((byte) systemStateData.getValue() == TouchAction.PRESSED.getCode()) {
        touchdownDataVerifier.markTouchdownStart();
        warningSubject.onNext(new DeviceControllerWarningChange.WarningRemoved(DeviceControllerWarning.AWAITING_GRIP_PRESS_FOR_TOO_LONG));
      }
      return Observable.just(systemStateData);
    }
    // The error propagates through flatMap and ends the observeOutput stream.
    return Observable.error(new ControllerError.GripReleasedError());
  }

  @Override
  public Observable<DeviceState> reportError(Throwable error) {

    // Both branches build the same state, so every error becomes Failed with Reconnecting next.
    return error instanceof ControllerError.ConnectionLostError ?
      Observable.just(new DeviceState.Failed(error, new DeviceState.Reconnecting())) :
      Observable.just(new DeviceState.Failed(error, new DeviceState.Reconnecting()));
  }
}
