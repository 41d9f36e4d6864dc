/*
 * Unchecked cast of an InputMessage to StateData through a shared stateless singleton; any other
 * input type fails the stream with ClassCastException.
 */
package eu.ixnerex.device.state;

import eu.ixnerex.a.protocol.StateData;
import eu.ixnerex.camera.spec.InputMessage;
import io.reactivex.functions.Function;

final class ButtonStateCast implements Function<InputMessage, StateData> {

  public static final ButtonStateCast INSTANCE = new ButtonStateCast();

  @Override
  public final StateData apply(InputMessage it) {
    return (StateData) it;
  }
}
