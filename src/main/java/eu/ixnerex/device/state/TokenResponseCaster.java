/*
 * Casts the reply to a sent token to StateData for activateIfRequired; a message of any other type
 * fails the stream with a ClassCastException.
 */
package eu.ixnerex.device.state;

import eu.ixnerex.a.protocol.StateData;
import eu.ixnerex.camera.spec.InputMessage;
import io.reactivex.functions.Function;

final class TokenResponseCaster
        implements Function<InputMessage, StateData>
{
    public static final TokenResponseCaster INSTANCE = new TokenResponseCaster();

    public final StateData apply(InputMessage it)
    {
        return (StateData)it;
    }
}
