/*
 * Finishes a canRecover subscription: invoking it emits true to the stored observer and then
 * completes it. canRecover places it in the Ref that the dialog buttons call through.
 */
package eu.ixnerex.brasterandroid.ui.examination.flow;

import io.reactivex.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmitCompletion extends Lambda<Unit> implements Function0<Unit> {
    final Observer<? super Boolean> observer;

    @Override
    public Unit invoke() {
        murmur();
        return Unit.INSTANCE;
    }

    public final void murmur() {
        // The value comes before completion, so a subscriber taking the last element still gets
        // true.
        this.observer.onNext(true);
        this.observer.onComplete();
    }

    EmitCompletion(Observer<? super Boolean> observer) {
        super(0);
        this.observer = observer;
    }
}
