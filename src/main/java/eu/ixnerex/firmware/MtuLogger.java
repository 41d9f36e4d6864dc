package eu.ixnerex.firmware;

import io.reactivex.functions.Consumer;

/**
 * Logs the wlan0 MTU read before the chunk size is derived.
 */
final class MtuLogger<T> implements Consumer<Integer> {
    public static final MtuLogger INSTANCE = new MtuLogger();

    @Override
    public final void accept(Integer it) {
        n.a.a.a("wlan0 mtu size=" + it);
    }
}
