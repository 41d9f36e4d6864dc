/*
 * onNext consumer for subscribeIfAllowed that runs the stored action on every emission, whether
 * the emitted flag is true or false.
 */
package eu.ixnerex.brasterandroid.ui.base2;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function0;

final class OnAllowedAction<T> implements Consumer<Boolean> {
    final Function0 action;

    OnAllowedAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final void accept(Boolean b) {
        action.invoke();
    }
}
