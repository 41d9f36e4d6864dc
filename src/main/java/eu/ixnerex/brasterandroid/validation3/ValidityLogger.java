/*
 * Writes a debug log line with the final result of the required-data check; it does not change
 * that result.
 */
package eu.ixnerex.brasterandroid.validation3;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

final class ValidityLogger<T> implements Consumer<Boolean> {
    public static final ValidityLogger INSTANCE = new ValidityLogger();

    @Override
    public final void accept(Boolean valid) {
        Timber.d("Is required data valid " + valid);
    }
}
