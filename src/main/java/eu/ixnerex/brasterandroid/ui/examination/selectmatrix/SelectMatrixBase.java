/*
 * Base class whose attachPresenter only rejects a null presenter and stores nothing.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix;

import kotlin.jvm.internal.Intrinsics;

public class SelectMatrixBase {

    public void attachPresenter(SelectMatrixPresenter selectMatrixPresenter) {
        Intrinsics.checkParameterIsNotNull(selectMatrixPresenter, "selectMatrixPresenter");
    }

}
