/*
 * Preparation-screen navigator that adds nothing of its own: it passes the activity and the
 * examination flow unchanged to ExaminationNavigator and inherits its behaviour.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation;

import android.app.Activity;

import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.ui.base.ExaminationNavigator;

public class ExaminationPreparationNavigator extends ExaminationNavigator {
    public ExaminationPreparationNavigator(Activity activity, ExaminationFlow examinationFlowController) {
        super(activity, examinationFlowController);
    }
}
