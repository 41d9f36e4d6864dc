/*
 * Holds the shared USB streams: state changes, replayed so each new subscriber first gets the
 * latest state (Closed at start), and raw received byte chunks. Producers push through emitData
 * and emitState, and consumers read the getters.
 */
package eu.ixnerex.usb;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * Manages usb data streams
 */
public final class UsbChannel {

  private BehaviorSubject<UsbState> stateSubject;

  private PublishSubject<byte[]> dataSubject;

  /**
   * Stream of data bytes received from usb
   */
  public final Observable<byte[]> getDataStream() {
    return dataSubject;
  }

  /**
   * Stream of usb states
   */
  public final Observable<UsbState> getStateStream() {
    return stateSubject;
  }

  /**
   * Interrupts data stream
   */
  public final void resetDataStream() {
    dataSubject.onComplete();
    // Subscribers of the old stream get onComplete and see no later data, so getDataStream must be
    // called again after a reset to keep receiving chunks.
    dataSubject = PublishSubject.create();
  }

  public final void emitData(final byte[] msg) {
    dataSubject.onNext(msg);
  }

  public final void emitState(final UsbState state) {
    stateSubject.onNext(state);
  }

  public UsbChannel() {
    BehaviorSubject<UsbState> subject = BehaviorSubject.createDefault(new UsbState.Closed());
    stateSubject = subject;

    PublishSubject<byte[]> publish = PublishSubject.create();
    dataSubject = publish;

    PublishSubject.create();
  }
}
