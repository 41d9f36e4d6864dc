/*
 * Error fallback in observeNetworkState. Any error, a timeout included, becomes
 * NetworkState.OFFLINE, after which the stream completes.
 */
package eu.ixnerex.brasterandroid.network.internet;

import eu.ixnerex.brasterandroid.ui.dashboard.summary.NetworkState;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class OfflineOnError<T, R> implements Function<Throwable, NetworkState> {
    /**
     * One shared instance; the error itself only has to be non-null.
     */
    public static final OfflineOnError INSTANCE = new OfflineOnError<>();

    @Override
    public final NetworkState apply(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return NetworkState.OFFLINE;
    }
}
