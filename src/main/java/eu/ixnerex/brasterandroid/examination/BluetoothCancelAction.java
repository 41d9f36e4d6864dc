/*
 * Cancel-button callback for the Bluetooth prompt. When clicked, it passes false to whichever
 * result callback the shared reference holds at that moment.
 */
package eu.ixnerex.brasterandroid.examination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class BluetoothCancelAction extends Lambda implements Function0 {
    final Ref.ObjectRef resultRef;

    @Override
    public Object invoke() {
        this.runCancel();
        return Unit.INSTANCE;
    }

    /**
     * The reference is read on every click. A click before any subscription reaches the starting
     * no-op callback, so its result is dropped.
     */
    public final void runCancel() {
        ((Function1)resultRef.element).invoke(false);
    }

    BluetoothCancelAction(Ref.ObjectRef resultRef) {
        super(0);
        this.resultRef = resultRef;
    }
}
