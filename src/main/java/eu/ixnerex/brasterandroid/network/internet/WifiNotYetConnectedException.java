/*
 * Marker error that connectionRetryTransformer emits when a check completes with no item.
 * delayOnConnectionError recognises it by type and waits before resubscribing, while any other
 * error ends the stream. It extends Throwable directly, not Exception.
 */
package eu.ixnerex.brasterandroid.network.internet;

import io.reactivex.Observable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WifiNotYetConnectedException extends Throwable {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each call creates a new exception, and every subscriber to that Observable receives that
         * same instance.
         */
        public final <T> Observable<T> errorObservable() {
            Observable<T> error = Observable.error(new WifiNotYetConnectedException());
            Intrinsics.checkExpressionValueIsNotNull(error, "Observable.error<T>(Wifi\u2026tYetConnectedException())");
            return error;
        }
    }
}
