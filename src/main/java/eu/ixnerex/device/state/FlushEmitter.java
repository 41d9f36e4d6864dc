package eu.ixnerex.device.state;

import io.reactivex.subjects.PublishSubject;

import eu.ixnerex.a.protocol.Bundle2;
import eu.ixnerex.a.protocol.StateData;
import eu.ixnerex.a.protocol.SystemState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that sends one BUFFER_FLUSH request to the device when invoked.
 */
final class FlushEmitter extends Lambda implements Function0 {
    final PublishSubject output;

    FlushEmitter(PublishSubject output) {
        super(0);
        this.output = output;
    }

    public final void emitFlushEvent() {
        // The request carries a single StateData of BUFFER_FLUSH with value 1; 13 is the
        // default-arguments mask for the Bundle2 constructor.
        output.onNext(new Bundle2(null, kotlin.collections.CollectionsKt.listOf(new StateData(SystemState.BUFFER_FLUSH, 1)), null, null, 13, null));
    }

    @Override
    public Object invoke() {
        emitFlushEvent();
        return Unit.INSTANCE;
    }
}
