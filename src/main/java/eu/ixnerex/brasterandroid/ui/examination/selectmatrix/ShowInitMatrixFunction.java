/*
 * Binds SelectMatrixPresenter.showInitMatrix to one presenter as a one-argument Kotlin function
 * reference. updateStepUI uses it for the INIT state, and runMatrixStepOf passes the step's
 * isFinal value as needRestore. The private method is reached through the static
 * callShowInitMatrix.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class ShowInitMatrixFunction extends FunctionReference implements Function1 {
    ShowInitMatrixFunction(SelectMatrixPresenter selectMatrixPresenter) {
        super(1, selectMatrixPresenter);
    }

    @Override
    public final String getName() {
        return "showInitMatrix";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SelectMatrixPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "showInitMatrix(Z)Lio/reactivex/Observable;";
    }

    public final Observable<Boolean> invokeShowInit(boolean needRestore) {
        return SelectMatrixPresenter.callShowInitMatrix((SelectMatrixPresenter) this.receiver, needRestore);
    }

    /**
     * Casting then unboxing the argument means null or a non-Boolean value throws before the
     * presenter is called.
     */
    @Override
    public Object invoke(Object value) {
        return invokeShowInit(((Boolean) value).booleanValue());
    }
}
