/*
 * Binds SelectMatrixPresenter.showChangeMatrix to one presenter as a one-argument Kotlin function
 * reference. updateStepUI builds one for the CHANGE_FOR_NEXT_TOUCHDOWN state, and runMatrixStepOf
 * calls it with needRestore taken from the step's isFinal value. The private target is reached
 * through callShowChangeMatrix.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class ShowChangeMatrixFunction extends FunctionReference implements Function1 {
    ShowChangeMatrixFunction(SelectMatrixPresenter selectMatrixPresenter) {
        super(1, selectMatrixPresenter);
    }

    @Override
    public final String getName() {
        return "showChangeMatrix";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SelectMatrixPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "showChangeMatrix(Z)Lio/reactivex/Observable;";
    }

    public final Observable<Boolean> invokeShowChangeMatrix(boolean needRestore) {
        return SelectMatrixPresenter.callShowChangeMatrix((SelectMatrixPresenter) this.receiver, needRestore);
    }

    /**
     * Casts and unboxes the argument; a null or non-Boolean value throws before the presenter is
     * called.
     */
    @Override
    public Object invoke(Object value) {
        return invokeShowChangeMatrix(((Boolean) value).booleanValue());
    }
}
