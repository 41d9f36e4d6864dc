/*
 * Wraps a zero-argument Kotlin function and forwards each invoke to it through murmur, returning
 * Unit; connectionLostDialog uses it as the reconnect button action.
 */
package eu.ixnerex.brasterandroid.ui.examination.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConnectionLostCallback extends Lambda<Unit> implements Function0<Unit> {
    final Function0<Unit> callback;

    @Override
    public Unit invoke() {
        this.murmur();

        return Unit.INSTANCE;
    }

    public final void murmur() {
        this.callback.invoke();
    }

    ConnectionLostCallback(Function0<Unit> callback2) {
        // Arity zero, matching Function0.
        super(0);
        this.callback = callback2;
    }
}
