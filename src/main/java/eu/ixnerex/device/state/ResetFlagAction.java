/*
 * Timer action that sets the shared flag to true, marking the end of the cooldown period for
 * FrameFilter.
 */
package eu.ixnerex.device.state;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Ref;

final class ResetFlagAction implements Action {
    final Ref.BooleanRef flag;

    @Override
    public final void run() {
        this.flag.element = true;
    }

    ResetFlagAction(Ref.BooleanRef flag) {
        this.flag = flag;
    }
}
