/*
 * Wraps SelectMatrixView.prepareMatrixSelection as a zero-argument Kotlin function reference. The
 * presenter can then pass it to startProcess. invoke calls the method on the view given at
 * construction and returns its Completable. inferCurrentStep builds one after storing the tutorial
 * completion.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix;

import io.reactivex.Completable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class PrepareMatrixSelectionFunction extends FunctionReference implements Function0 {
    PrepareMatrixSelectionFunction(SelectMatrixView selectMatrixView) {
        // Arity 0; the view becomes the bound receiver that invoke casts back to SelectMatrixView.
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
