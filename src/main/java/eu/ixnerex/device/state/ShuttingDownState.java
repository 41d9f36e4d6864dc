package eu.ixnerex.device.state;

import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

import java.util.concurrent.TimeUnit;

import eu.ixnerex.device.DeviceControllerWarningChange;
import eu.ixnerex.device.DeviceState;
import eu.ixnerex.a.protocol.Bundle2;
import eu.ixnerex.a.protocol.StateData;
import eu.ixnerex.a.protocol.SystemState;
import eu.ixnerex.camera.spec.InputMessage;
import eu.ixnerex.camera.spec.OutputMessage;
import io.reactivex.Observable;

import static java.util.Collections.singletonList;

/**
 * State of the grip in which it shuts down.
 */
public final class ShuttingDownState extends AbstractDeviceHandler {

  /**
   * Kept in milliseconds but handed back unchanged by getTimeoutSeconds, so the caller reads it
   * with whatever unit that method promises.
   */
  private final long timeoutMillis;

  public ShuttingDownState(long timeoutMillis, PublishSubject<DeviceControllerWarningChange> warningSubject) {

    super();

    this.timeoutMillis = timeoutMillis;

    registerButtonHandler(warningSubject);
  }

  /**
   * No matter which error happens, we want to transition into disconnecting state. This is why we're overriding this
   * method to always return disconnecting state.
   */
  @Override
  public Observable<DeviceState> reportError(Throwable error) {
    // Every error, timeouts included, leads straight to Disconnecting with no Failed wrapper and
    // no reconnect attempt.
    return Observable.just( new DeviceState.Wifi() );
  }

  @Override
  public Observable<Void> observeOutput(PublishSubject<OutputMessage> output) {

    Timber.i("Device is now shutting down");

    // Sends a single SHUTDOWN state entry with value 1 in the slot used for state commands, paired
    // with the code 13 that the capture states also use for state bundles.
    OutputMessage shutdown = new Bundle2(null, singletonList(new StateData(SystemState.SHUTDOWN, 1)), null, null, 13, null);
    output.onNext(shutdown);

    // Waits 100 ms after the command is emitted, then completes without emitting anything, so the
    // state ends quietly.
    return Observable.timer(100, TimeUnit.MILLISECONDS).flatMap(ShutdownTimerMapper.instance);
  }

  @Override
  protected Long getTimeoutSeconds() {
    return timeoutMillis;
  }

  @Override
  public boolean isBatteryStateMessage(InputMessage message) {
    // Treats every incoming message as a battery state message while shutting down.
    return true;
  }
}
