/*
 * Debug-logs whether a TOKEN_VALID reply counts as valid (above zero) without changing the value
 * that isTokenValid receives.
 */
package eu.ixnerex.device.state;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

final class ValidityLogger<T>
        implements Consumer<Integer>
{
    public static final ValidityLogger INSTANCE = new ValidityLogger();

    public final void accept(Integer integer)
    {
        Timber.d("Is token valid: " + (integer > 0));
    }
}
