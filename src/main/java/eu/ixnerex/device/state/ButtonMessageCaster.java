/*
 * Casts every input message to StateData as the first step of the grip check. A message of any
 * other type throws ClassCastException, and that error ends the stream.
 */
package eu.ixnerex.device.state;

import eu.ixnerex.a.protocol.StateData;
import eu.ixnerex.camera.spec.InputMessage;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

final class ButtonMessageCaster<T, R> implements Function<InputMessage, StateData> {

  public static final ButtonMessageCaster INSTANCE = new ButtonMessageCaster();

  @Override
  public final StateData apply(@NotNull InputMessage message) {
    Intrinsics.checkParameterIsNotNull(message, "it");
    return (StateData) message;
  }
}
