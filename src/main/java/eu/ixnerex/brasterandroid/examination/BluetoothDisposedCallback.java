/*
 * Stateless one-argument callback that ignores its Boolean. The Bluetooth result source puts it
 * into the shared reference when a subscription is disposed, so later button clicks go nowhere.
 */
package eu.ixnerex.brasterandroid.examination;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BluetoothDisposedCallback extends Lambda implements Function1 {
    public static final BluetoothDisposedCallback INSTANCE = new BluetoothDisposedCallback();

    @Override
    public Object invoke(Object p1) {
        this.onResult((Boolean)p1);
        return Unit.INSTANCE;
    }

    BluetoothDisposedCallback() {
        super(1);
    }

    public final void onResult(boolean b) {

    }
}
