/*
 * Maps the StateData reply to a sent token to its integer value, which activateIfRequired treats
 * as activated when above zero.
 */
package eu.ixnerex.device.state;

import eu.ixnerex.a.protocol.StateData;
import io.reactivex.functions.Function;

final class TokenNumberExtractor
        implements Function<StateData, Integer>
{
    public static final TokenNumberExtractor INSTANCE = new TokenNumberExtractor();

    public final Integer apply(StateData it)
    {
        return it.getValue();
    }
}
