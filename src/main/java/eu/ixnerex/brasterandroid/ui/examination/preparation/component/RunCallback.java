/*
 * Zero-argument callback that runs whatever Function0 the shared Ref.ObjectRef holds at the moment
 * it is invoked, so the target can be assigned after this object exists.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class RunCallback extends Lambda<Unit> implements Function0<Unit> {

    final Ref.ObjectRef $callbackRef;

    RunCallback(Ref.ObjectRef callbackRef) {
        super(0);
        this.$callbackRef = callbackRef;
    }

    @Override
    public Unit invoke() {
        runCallback();
        return Unit.INSTANCE;
    }

    /**
     * The element is cast and called as it is; a null element ends in a NullPointerException.
     */
    public final void runCallback() {
        ((Function0) this.$callbackRef.element).invoke();
    }
}
