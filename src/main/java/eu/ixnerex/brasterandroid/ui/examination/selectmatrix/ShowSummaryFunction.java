/*
 * Binds SelectMatrixPresenter.showSummary to one presenter as a one-argument Kotlin function
 * reference. updateStepUI builds one for the SUMMARY state, and runMatrixStepOf calls it with the
 * step's isFinal value as needRestore. The private target is reached through the static
 * callShowSummary.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class ShowSummaryFunction extends FunctionReference implements Function1 {
    ShowSummaryFunction(SelectMatrixPresenter selectMatrixPresenter) {
        super(1, selectMatrixPresenter);
    }

    @Override
    public final String getName() {
        return "showSummary";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SelectMatrixPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "showSummary(Z)Lio/reactivex/Observable;";
    }

    public final Observable<Boolean> invokeShowSummary(boolean needRestore) {
        return SelectMatrixPresenter.callShowSummary((SelectMatrixPresenter) this.receiver, needRestore);
    }

    /**
     * The argument is cast to Boolean and unboxed; a null or non-Boolean value throws before
     * showSummary runs.
     */
    @Override
    public Object invoke(Object value) {
        return invokeShowSummary(((Boolean) value).booleanValue());
    }
}
