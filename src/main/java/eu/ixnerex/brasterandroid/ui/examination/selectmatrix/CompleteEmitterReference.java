/*
 * Wraps a CompletableEmitter as a no-argument function, so code that takes a callback can complete
 * the emitter. SelectMatrixActivity passes one to showView so that a view attachment finishes when
 * the view is shown.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix;

import io.reactivex.CompletableEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class CompleteEmitterReference extends FunctionReference implements Function0 {
    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    /**
     * The receiver is the emitter given to the constructor; each invoke calls its onComplete.
     */
    public final void run() {
        ((CompletableEmitter) receiver).onComplete();
    }

    CompleteEmitterReference(CompletableEmitter emitter) {
        super(0, emitter);
    }

    /**
     * Name, owner and signature describe the wrapped onComplete for reflection and do not affect
     * invoke.
     */
    @Override
    public final String getName() {
        return "onComplete";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(CompletableEmitter.class);
    }

    @Override
    public final String getSignature() {
        return "onComplete()V";
    }
}
