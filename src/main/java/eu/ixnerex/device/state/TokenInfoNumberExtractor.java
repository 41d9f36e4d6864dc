/*
 * Maps a StateData reply to its integer value, which requestTokenNumber returns as a token number
 * or validity value.
 */
package eu.ixnerex.device.state;

import eu.ixnerex.a.protocol.StateData;
import io.reactivex.functions.Function;

final class TokenInfoNumberExtractor
        implements Function<StateData, Integer>
{
    public static final TokenInfoNumberExtractor INSTANCE = new TokenInfoNumberExtractor();

    public final Integer apply(StateData it)
    {
        return it.getValue();
    }
}
