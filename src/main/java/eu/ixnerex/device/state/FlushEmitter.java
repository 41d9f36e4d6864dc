package eu.ixnerex.device.state;

import eu.ixnerex.device.protocol.Bundle;
import eu.ixnerex.a.protocol.StateData;
import eu.ixnerex.a.protocol.SystemState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that sends one BUFFER_FLUSH request to the device when invoked.
 */
final class FlushEmitter extends Lambda implements Function0 {
    final h.b.q0.b output;

    FlushEmitter(h.b.q0.b output) {
        super(0);
        this.output = output;
    }

    public final void emitFlushEvent() {
        // The request carries a single StateData of BUFFER_FLUSH with value 1; 13 is the
        // default-arguments mask for the Bundle constructor.
        output.onNext(new Bundle(null, j.z.l_2.a(new StateData(SystemState.BUFFER_FLUSH, 1)), null, null, 13, null));
    }

    @Override
    public Object invoke() {
        emitFlushEvent();
        return Unit.INSTANCE;
    }
}
