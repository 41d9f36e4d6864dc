package eu.ixnerex.brasterandroid.ui.examination.selectmatrix;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Binds SelectMatrixPresenter.verifyMatrixBeforeSummary to one presenter as a one-argument Kotlin
 * function reference. updateStepUI creates one for the VERIFY_MATRIX_BEFORE_SUMMARY state, and
 * runMatrixStepOf invokes it with the step's isFinal value as needRestore. Because the target is
 * private, the call goes through callVerifyMatrixBeforeSummary.
 */
final class VerifyMatrixBeforeSummaryFunction extends FunctionReference implements Function1 {
    VerifyMatrixBeforeSummaryFunction(SelectMatrixPresenter selectMatrixPresenter) {
        super(1, selectMatrixPresenter);
    }

    @Override
    public final String getName() {
        return "verifyMatrixBeforeSummary";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SelectMatrixPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "verifyMatrixBeforeSummary(Z)Lio/reactivex/Observable;";
    }

    public final Observable<Boolean> invokeVerifyMatrixBeforeSummary(boolean needRestore) {
        return SelectMatrixPresenter.callVerifyMatrixBeforeSummary((SelectMatrixPresenter) this.receiver, needRestore);
    }

    /**
     * Casts and unboxes the boxed argument; null or a non-Boolean value throws before the
     * presenter method is called.
     */
    @Override
    public Object invoke(Object value) {
        return invokeVerifyMatrixBeforeSummary(((Boolean) value).booleanValue());
    }
}
