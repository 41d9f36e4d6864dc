/*
 * A request action for the protocol version check: invoking it sends one Bundle2 for the stored
 * keys on the stored output subject and returns Unit. It does the same work as the inline
 * emitRequest in InitializingState, but as a named class.
 */
package eu.ixnerex.device.state;

import eu.ixnerex.a.protocol.Bundle2;
import io.reactivex.subjects.PublishSubject;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ProtocolVersionRequest extends Lambda implements Function0 {
    final PublishSubject $output;
    final List $keys;

    ProtocolVersionRequest(PublishSubject output, List keys) {
        super(0);
        this.$output = output;
        this.$keys = keys;
    }

    public final void emitRequest() {
        this.$output.onNext(new Bundle2(this.$keys, null, null, null, 14, null));
    }

    @Override
    public Object invoke() {
        emitRequest();
        return Unit.INSTANCE;
    }
}
