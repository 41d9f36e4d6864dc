/*
 * Stateless consumer that logs each computed chunk size at debug level through its single shared
 * instance.
 */
package eu.ixnerex.firmware;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

final class ChunkSizeLogger<T> implements Consumer<Integer> {
    public static final ChunkSizeLogger INSTANCE = new ChunkSizeLogger();

    @Override
    public final void accept(Integer it) {
        Timber.d("Set chunk lenght to " + it);
    }
}
