/*
 * Stateless callback that discards its Boolean. It fills the Bluetooth prompt's shared result
 * reference from creation until an observer subscribes, so clicks before that are ignored.
 */
package eu.ixnerex.brasterandroid.examination;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BluetoothNoOpCallback extends Lambda implements Function1 {
    public static final BluetoothNoOpCallback INSTANCE = new BluetoothNoOpCallback();

    @Override
    public Object invoke(Object p1) {
        this.onResult((Boolean)p1);
        return Unit.INSTANCE;
    }

    public final void onResult(boolean b) {

    }

    BluetoothNoOpCallback() {
        super(1);
    }
}
