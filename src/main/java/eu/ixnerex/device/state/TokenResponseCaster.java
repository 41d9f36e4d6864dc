package eu.ixnerex.device.state;

import eu.ixnerex.a.protocol.StateData;
import eu.ixnerex.camera.spec.Message2;
import io.reactivex.functions.Function;

/**
 * Assumes every matched reply is StateData; any other message throws ClassCastException.
 */
final class TokenResponseCaster
        implements Function<Message2, StateData>
{
    public static final TokenResponseCaster INSTANCE = new TokenResponseCaster();

    public final StateData apply(Message2 it)
    {
        return (StateData)it;
    }
}
