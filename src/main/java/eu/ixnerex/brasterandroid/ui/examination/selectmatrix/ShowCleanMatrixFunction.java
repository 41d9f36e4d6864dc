/*
 * Binds SelectMatrixPresenter.showCleanMatrix to one presenter as a one-argument Kotlin function
 * reference. updateStepUI creates one for the CLEAN_MATRIX state, and runMatrixStepOf invokes it
 * with the step's isFinal value as needRestore. The private target is reached through the static
 * callShowCleanMatrix.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class ShowCleanMatrixFunction extends FunctionReference implements Function1 {
    ShowCleanMatrixFunction(SelectMatrixPresenter selectMatrixPresenter) {
        super(1, selectMatrixPresenter);
    }

    @Override
    public final String getName() {
        return "showCleanMatrix";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SelectMatrixPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "showCleanMatrix(Z)Lio/reactivex/Observable;";
    }

    public final Observable<Boolean> invokeShowCleanMatrix(boolean needRestore) {
        return SelectMatrixPresenter.callShowCleanMatrix((SelectMatrixPresenter) this.receiver, needRestore);
    }

    /**
     * The boxed argument is cast to Boolean and unboxed; null or another type throws instead of
     * reaching showCleanMatrix.
     */
    @Override
    public Object invoke(Object value) {
        return invokeShowCleanMatrix(((Boolean) value).booleanValue());
    }
}
