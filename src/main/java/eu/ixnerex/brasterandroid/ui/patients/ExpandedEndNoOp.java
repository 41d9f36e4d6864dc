/*
 * A one-argument function object that unboxes an int position, ignores it and returns Unit; the
 * adapter passes its shared instance as an expanded row's end-of-animation callback.
 */
package eu.ixnerex.brasterandroid.ui.patients;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ExpandedEndNoOp extends Lambda implements Function1 {
    public static final ExpandedEndNoOp INSTANCE = new ExpandedEndNoOp();

    public final void onInvoke(int it) {
    }

    @Override
    public Object invoke(Object p1) {
        onInvoke(((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    ExpandedEndNoOp() {
        super(1);
    }
}
