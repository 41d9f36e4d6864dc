/*
 * Kotlin zero-argument function object that pushes a Token message carrying the stored string onto
 * the output subject; activateIfRequired passes it to waitForMessages as the request action.
 */
package eu.ixnerex.device.state;

import io.reactivex.subjects.PublishSubject;

import eu.ixnerex.a.protocol.Token;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TokenRequestEmitter
        extends Lambda
        implements Function0
{
    public Object invoke()
    {
        this.emitDeviceToken();
        return Unit.INSTANCE;
    }

    public final void emitDeviceToken()
    {
        this.output.onNext(new Token(this.token));
    }

    TokenRequestEmitter(PublishSubject output, String token)
    {
        // Arity 0 matches Function0; invoke sends the message and returns Unit.
        super(0);
        this.output = output;
        this.token = token;
    }

    final PublishSubject output;
    final String token;
}
