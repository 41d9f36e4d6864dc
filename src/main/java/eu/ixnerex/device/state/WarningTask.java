package eu.ixnerex.device.state;

import eu.ixnerex.a.protocol.CaptureMode;
import eu.ixnerex.core.device.command.CommandBundle;
import eu.ixnerex.a.protocol.ConfigurationData;
import eu.ixnerex.a.protocol.SensorRegister;
import eu.ixnerex.a.protocol.StateData;
import eu.ixnerex.a.protocol.SystemState;
import java.util.TimerTask;
import kotlin.collections.CollectionsKt;

public final class WarningTask extends TimerTask {
    final h.b.q0.b subject;

    // Requests a single capture, then re-enables continuous capturing.
    @Override
    public void run() {
        // Capture amount is set to 1 before capturing is re-enabled, so the device takes one new
        // frame.
        subject.onNext(new CommandBundle(null, null, null, CollectionsKt.a(new ConfigurationData(SensorRegister.CAPTURE_AMOUNT, 1)), 7, null));
        // Enable and continuous capture are sent together in one bundle after the amount is
        // configured.
        subject.onNext(new CommandBundle(null, CollectionsKt.b(new StateData[]{new StateData(SystemState.ENABLE, 1), new StateData(SystemState.CAPTURE, CaptureMode.CONTINUOUS.getValue())}), null, null, 13, null));
    }

    public WarningTask(h.b.q0.b subject) {
        super();
        this.subject = subject;
    }
}
