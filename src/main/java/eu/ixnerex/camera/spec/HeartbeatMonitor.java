package eu.ixnerex.camera.spec;

import eu.ixnerex.a.protocol.Bundle2;
import eu.ixnerex.a.protocol.StateData;
import eu.ixnerex.a.protocol.SystemState;

import h.b.g0.c_2;
import h.b.i0.g_2;
import h.b.q;
import h.b.q0.b;

import j.f0.d.k_2;
import j.z.l_2;

import java.util.concurrent.TimeUnit;

/**
 * Restarts a one-shot timer on every HEARTBEAT state. If no heartbeat arrives within
 * timeoutMillis, an error is logged.
 */
public final class HeartbeatMonitor {

    private final long timeoutMillis;
    private c_2 subscription;

    public HeartbeatMonitor(final long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public final void onMessage(final InputMessage inputMessage, final b<OutputMessage> output) {
        k_2.b(inputMessage, "inputMessage");
        k_2.b(output, "output");

        if (!(inputMessage instanceof StateData && ((StateData) inputMessage).getState() == SystemState.HEARTBEAT)) {
            return;
        }

        // The previous timer is disposed first, so only the newest heartbeat's timeout can fire.
        final c_2 s = subscription;
        if (s != null) {
            s.dispose();
        }

        armWatchdog(output);
    }

    private final void armWatchdog(final b<OutputMessage> output) {
        // Each heartbeat received is answered by sending a HEARTBEAT state back on output.
        output.onNext(new Bundle2(null, l_2.a(new StateData(SystemState.HEARTBEAT, 1)), null, null, 13, null));

        // The timer fires once after timeoutMillis. It only logs, and does not stop or reset
        // anything.
        subscription = q.timer(timeoutMillis, TimeUnit.MILLISECONDS, h.b.p0.b.c()).subscribe(new g_2<Long>() {
            @Override
            public final void a(final Long ignore) {
                n.a.a.e("No heartbeat since " + timeoutMillis + " ms");
            }
        });
    }
}
