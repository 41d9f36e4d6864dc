/*
 * Watches for heartbeat state messages and restarts a watchdog timer on each one. onMessage
 * ignores everything else; on a heartbeat it cancels the running timer, then armWatchdog emits a
 * Bundle2 holding a heartbeat StateData to output. armWatchdog also starts a fresh one-shot timer
 * that logs a warning if no further heartbeat cancels it within timeoutMillis.
 */
package eu.ixnerex.camera.spec;

import timber.log.Timber;

import eu.ixnerex.a.protocol.Bundle2;
import eu.ixnerex.a.protocol.StateData;
import eu.ixnerex.a.protocol.SystemState;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.concurrent.TimeUnit;

public final class HeartbeatMonitor {

    private final long timeoutMillis;
    /**
     * Null until the first heartbeat, so no timer runs before then.
     */
    private Disposable subscription;

    public HeartbeatMonitor(final long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public final void onMessage(final InputMessage inputMessage, final PublishSubject<OutputMessage> output) {
        Intrinsics.checkParameterIsNotNull(inputMessage, "inputMessage");
        Intrinsics.checkParameterIsNotNull(output, "output");

        if (!(inputMessage instanceof StateData && ((StateData) inputMessage).getState() == SystemState.HEARTBEAT)) {
            return;
        }

        // Disposing first stops the old timer from logging once a newer heartbeat has arrived.
        final Disposable s = subscription;
        if (s != null) {
            s.dispose();
        }

        armWatchdog(output);
    }

    private final void armWatchdog(final PublishSubject<OutputMessage> output) {
        output.onNext(new Bundle2(null, CollectionsKt.listOf(new StateData(SystemState.HEARTBEAT, 1)), null, null, 13, null));

        // Runs on the computation scheduler and only logs; it emits nothing and does not rearm
        // itself.
        subscription = Observable.timer(timeoutMillis, TimeUnit.MILLISECONDS, Schedulers.computation()).subscribe(new Consumer<Long>() {
            @Override
            public final void accept(final Long ignore) {
                Timber.w("No heartbeat since " + timeoutMillis + " ms");
            }
        });
    }
}
