/*
 * Navigator for matrix selection that passes the activity and examination flow to
 * ExaminationNavigator unchanged. Its null checks run only after the superclass constructor, since
 * Java requires the super call first.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix;

import android.app.Activity;

import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.ui.base.ExaminationNavigator;

import kotlin.jvm.internal.Intrinsics;

public class SelectMatrixFlow extends ExaminationNavigator {

    public SelectMatrixFlow(Activity activity, ExaminationFlow examinationFlowController) {
        super(activity, examinationFlowController);
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(examinationFlowController, "examinationFlowController");
    }
}
