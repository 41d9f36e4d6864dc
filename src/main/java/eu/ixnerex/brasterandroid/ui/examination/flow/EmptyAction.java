/*
 * A no-op zero-argument function returning Unit, shared as one singleton; DisposeAction swaps it
 * into canRecover's Ref so dialog clicks after disposal have no effect.
 */
package eu.ixnerex.brasterandroid.ui.examination.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyAction extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public Unit invoke() {
        murmur();
        return Unit.INSTANCE;
    }

    EmptyAction() {
        super(0);
    }

    public final void murmur() {
    }
}
