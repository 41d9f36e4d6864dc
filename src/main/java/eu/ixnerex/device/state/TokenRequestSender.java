/*
 * Kotlin zero-argument function object that pushes a Bundle2 request for one SystemState onto the
 * output subject; requestTokenNumber passes it to waitForMessages to query TOKEN_VALID or
 * TOKEN_NUMBER.
 */
package eu.ixnerex.device.state;

import io.reactivex.subjects.PublishSubject;

import eu.ixnerex.a.protocol.Bundle2;
import eu.ixnerex.a.protocol.SystemState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TokenRequestSender
        extends Lambda
        implements Function0
{
    public Object invoke()
    {
        this.emitTokenRequest();
        return Unit.INSTANCE;
    }

    /**
     * The state is wrapped in a single-element list, so each call asks for exactly one state.
     */
    public final void emitTokenRequest()
    {
        // 14: the three optional constructor arguments keep their defaults
        this.output.onNext(new Bundle2(CollectionsKt.listOf(this.state), null, null, null, 14, null));
    }

    TokenRequestSender(PublishSubject output, SystemState state)
    {
        super(0);
        this.output = output;
        this.state = state;
    }

    final PublishSubject output;
    final SystemState state;
}
