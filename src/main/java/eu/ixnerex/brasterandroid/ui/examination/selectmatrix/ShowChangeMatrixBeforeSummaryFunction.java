/*
 * Binds SelectMatrixPresenter.showChangeMatrixBeforeSummary to one presenter as a one-argument
 * Kotlin function reference. updateStepUI creates one for the CHANGE_MATRIX_BEFORE_SUMMARY state,
 * and runMatrixStepOf invokes it with the step's isFinal value as needRestore. Because the target
 * is private, the call goes through the presenter's static entry point.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class ShowChangeMatrixBeforeSummaryFunction extends FunctionReference implements Function1 {
    ShowChangeMatrixBeforeSummaryFunction(SelectMatrixPresenter selectMatrixPresenter) {
        super(1, selectMatrixPresenter);
    }

    @Override
    public final String getName() {
        return "showChangeMatrixBeforeSummary";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SelectMatrixPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "showChangeMatrixBeforeSummary(Z)Lio/reactivex/Observable;";
    }

    public final Observable<Boolean> invokeShowChangeMatrixBeforeSummary(boolean needRestore) {
        return SelectMatrixPresenter.callShowChangeMatrixBeforeSummary((SelectMatrixPresenter) this.receiver, needRestore);
    }

    /**
     * The argument is cast to Boolean and unboxed, so a non-Boolean value throws
     * ClassCastException and null throws NullPointerException.
     */
    @Override
    public Object invoke(Object value) {
        return invokeShowChangeMatrixBeforeSummary(((Boolean) value).booleanValue());
    }
}
