/*
 * Stateless consumer that logs the wlan0 MTU read at the start of the chunk-size stream.
 */
package eu.ixnerex.firmware;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

final class MtuLogger<T> implements Consumer<Integer> {
    public static final MtuLogger INSTANCE = new MtuLogger();

    @Override
    public final void accept(Integer it) {
        Timber.d("wlan0 mtu size=" + it);
    }
}
