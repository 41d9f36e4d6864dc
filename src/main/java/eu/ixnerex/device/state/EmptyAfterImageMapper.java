/*
 * Used by ContinuousCaptureState to drop each image after it is published, leaving only completion
 * or error. It is stateless and shared through INSTANCE.
 */
package eu.ixnerex.device.state;

import eu.ixnerex.camera.spec.DataMessage;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Stub function that maps message into empty Observable.
 */
final class EmptyAfterImageMapper implements Function<DataMessage, Observable<Void>> {

  public static final EmptyAfterImageMapper INSTANCE = new EmptyAfterImageMapper();

  @Override
  public final Observable<Void> apply(DataMessage it) {
    return Observable.empty();
  }
}
