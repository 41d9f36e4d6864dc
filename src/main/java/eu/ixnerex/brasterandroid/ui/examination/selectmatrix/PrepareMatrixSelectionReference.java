/*
 * Wraps SelectMatrixView.prepareMatrixSelection as a zero-argument Kotlin function reference bound
 * to one view. setUpMatrixSelection passes it to startProcess when the process may start at once.
 * invoke calls the method on that view and returns its Completable.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix;

import io.reactivex.Completable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class PrepareMatrixSelectionReference extends FunctionReference implements Function0 {
    PrepareMatrixSelectionReference(SelectMatrixView selectMatrixView) {
        // Arity 0; the view is kept as the bound receiver that invoke casts back to
        // SelectMatrixView.
        super(0, selectMatrixView);
    }

    @Override
    public final String getName() {
        return "prepareMatrixSelection";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SelectMatrixView.class);
    }

    @Override
    public final String getSignature() {
        return "prepareMatrixSelection()Lio/reactivex/Completable;";
    }

    @Override
    public final Completable invoke() {
        return ((SelectMatrixView) this.receiver).prepareMatrixSelection();
    }
}
