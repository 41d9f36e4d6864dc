/*
 * Holds a Context and builds a new MatrixVerifierLayout from it on each createView call, passing
 * no attribute set and a style of zero.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.verifier;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/** Creates the matrix verifier view for the given context.*/
public class VerifierViewFactory {
    private final Context context;

    public VerifierViewFactory(Context context) {
        // A null context throws here, so createView always has a context to pass on.
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    public MatrixVerifierLayout createView() {
        return new MatrixVerifierLayout(this.context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }
}
