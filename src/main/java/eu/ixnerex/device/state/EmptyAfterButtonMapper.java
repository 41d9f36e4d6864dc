/*
 * Lets TouchdownState flatMap button states away, so its output passes on only completion or
 * error. It is stateless and shared through INSTANCE.
 */
package eu.ixnerex.device.state;

import eu.ixnerex.a.protocol.StateData;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Stub function that maps message into empty Observable.
 */
final class EmptyAfterButtonMapper implements Function<StateData, Observable<Void>> {

  public static final EmptyAfterButtonMapper INSTANCE = new EmptyAfterButtonMapper();

  @Override
  public final Observable<Void> apply(StateData it) {
    return Observable.empty();
  }
}
