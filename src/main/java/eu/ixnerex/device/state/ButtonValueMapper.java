/*
 * Middle step of the grip check: reads the raw integer value from a StateData so the next step can
 * decode the button state.
 */
package eu.ixnerex.device.state;

import eu.ixnerex.a.protocol.StateData;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

final class ButtonValueMapper<T, R> implements Function<StateData, Integer> {

  public static final ButtonValueMapper INSTANCE = new ButtonValueMapper();

  @Override
  public final Integer apply(@NotNull StateData stateData) {
    Intrinsics.checkParameterIsNotNull(stateData, "it");
    return stateData.getValue();
  }
}
