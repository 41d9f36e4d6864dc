/*
 * Timer task that pushes two protocol bundles onto an output subject; CooldownDevice schedules it
 * 500 ms after a resend is requested.
 */
package eu.ixnerex.device.state;

import io.reactivex.subjects.PublishSubject;

import eu.ixnerex.a.protocol.CaptureMode;
import eu.ixnerex.a.protocol.Bundle2;
import eu.ixnerex.a.protocol.ConfigurationData;
import eu.ixnerex.a.protocol.SensorRegister;
import eu.ixnerex.a.protocol.StateData;
import eu.ixnerex.a.protocol.SystemState;
import java.util.TimerTask;
import kotlin.collections.CollectionsKt;

public final class WarningTask extends TimerTask {
    final PublishSubject subject;

    // Requests a single capture, then re-enables continuous capturing.
    @Override
    public void run() {
        // Runs on the Timer's thread, so subscribers of the subject receive these messages on that
        // thread; the configuration bundle is pushed before the state bundle.
        subject.onNext(new Bundle2(null, null, null, CollectionsKt.listOf(new ConfigurationData(SensorRegister.CAPTURE_AMOUNT, 1)), 7, null));
        subject.onNext(new Bundle2(null, CollectionsKt.listOf(new StateData[]{new StateData(SystemState.ENABLE, 1), new StateData(SystemState.CAPTURE, CaptureMode.CONTINUOUS.getValue())}), null, null, 13, null));
    }

    public WarningTask(PublishSubject subject) {
        super();
        this.subject = subject;
    }
}
