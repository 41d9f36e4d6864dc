/*
 * Writes a debug log line for each examination entering the id check; it does not change the
 * stream.
 */
package eu.ixnerex.brasterandroid.sync;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

final class ValidationLogger<T> implements Consumer<UnsentExamination> {
    public static final ValidationLogger INSTANCE = new ValidationLogger();

    @Override
    public final void accept(UnsentExamination examination) {
        Timber.d("Validate " + examination);
    }
}
