/*
 * Kotlin no-argument function that completes the given CompletableEmitter; it serves as the
 * completion callback when the cooldown pipeline subscribes to its image stream.
 */
package eu.ixnerex.device.state;

import io.reactivex.CompletableEmitter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CompleteAction extends Lambda implements Function0 {
    final CompletableEmitter observer;

    @Override
    public Object invoke() {
        this.complete();
        return Unit.INSTANCE;
    }

    public final void complete() {
        this.observer.onComplete();
    }

    CompleteAction(CompletableEmitter observer) {
        super(0);
        this.observer = observer;
    }
}
