/*
 * Confirm-button callback for the Bluetooth prompt. When clicked, it passes true to whichever
 * result callback the shared reference holds at that moment.
 */
package eu.ixnerex.brasterandroid.examination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class BluetoothConfirmAction extends Lambda implements Function0 {
    final Ref.ObjectRef resultRef;

    @Override
    public Object invoke() {
        this.runConfirm();
        return Unit.INSTANCE;
    }

    /**
     * After the subscription is disposed, the reference holds a no-op callback, so a late click
     * emits nothing to the old observer.
     */
    public final void runConfirm() {
        ((Function1)resultRef.element).invoke(true);
    }

    BluetoothConfirmAction(Ref.ObjectRef resultRef) {
        super(0);
        this.resultRef = resultRef;
    }

}
