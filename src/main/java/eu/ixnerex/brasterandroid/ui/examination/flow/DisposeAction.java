/*
 * Disposal action for canRecover: running it replaces the function held in the shared Ref with the
 * EmptyAction singleton, so later calls through that Ref do nothing.
 */
package eu.ixnerex.brasterandroid.ui.examination.flow;

import io.reactivex.functions.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

final class DisposeAction implements Action {
    final Ref.ObjectRef<Function0<Unit>> callbackRef;

    public final void run() {
        this.callbackRef.element = EmptyAction.INSTANCE;
    }

    DisposeAction(Ref.ObjectRef<Function0<Unit>> callbackRef) {
        this.callbackRef = callbackRef;
    }
}
