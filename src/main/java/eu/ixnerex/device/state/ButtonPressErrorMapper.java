/*
 * Last step of the grip check. It turns a button value into an empty Observable when the grip is
 * not pressed, and into a GripPressedError when the state is PRESSED or HOLD.
 */
package eu.ixnerex.device.state;

import eu.ixnerex.device.ControllerError;
import eu.ixnerex.camera.spec.ButtonState;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

final class ButtonPressErrorMapper<T, R> implements Function<Integer, Observable<Void>> {

  public static final ButtonPressErrorMapper INSTANCE = new ButtonPressErrorMapper();

  @NotNull
  @Override
  public final Observable<Void> apply(@NotNull Integer it) {
    Intrinsics.checkParameterIsNotNull(it, "it");
    // Only the low eight bits of the value select the state, and an unknown code counts as not
    // pressed.
    ButtonState buttonState = ButtonState.Companion.fromCode((byte) it.intValue());
    Observable observable;
    if (buttonState != ButtonState.PRESSED && buttonState != ButtonState.HOLD) {
      observable = Observable.empty();
    } else {
      observable = Observable.error(new ControllerError.GripPressedError());
    }

    return (Observable<Void>) observable;
  }
}
