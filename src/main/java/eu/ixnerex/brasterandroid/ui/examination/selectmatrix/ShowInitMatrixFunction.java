package eu.ixnerex.brasterandroid.ui.examination.selectmatrix;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Step function for the INIT graph state. It forwards to the presenter through callShowInitMatrix,
 * because showInitMatrix is private.
 */
final class ShowInitMatrixFunction extends FunctionReference implements Function1 {
    ShowInitMatrixFunction(SelectMatrixPresenter selectMatrixPresenter) {
        super(1, selectMatrixPresenter);
    }

    @Override
    public final String b() {
        return "showInitMatrix";
    }

    @Override
    public final KClass g() {
        return Reflection.getOrCreateKotlinClass(SelectMatrixPresenter.class);
    }

    @Override
    public final String i() {
        return "showInitMatrix(Z)Lio/reactivex/Observable;";
    }

    public final Observable<Boolean> invokeShowInit(boolean needRestore) {
        return SelectMatrixPresenter.callShowInitMatrix((SelectMatrixPresenter) this.d, needRestore);
    }

    @Override
    public Object invoke(Object value) {
        // The argument must be a non-null Boolean. Any other value fails the cast or the unboxing.
        return invokeShowInit(((Boolean) value).booleanValue());
    }
}
