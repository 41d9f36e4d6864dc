/*
 * Adds to the base examination navigator a way to finish the activity it was given, keeping that
 * activity for the purpose.
 */
package eu.ixnerex.brasterandroid.ui.connection;

import android.app.Activity;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.examination.ExaminationFlow;

public final class ConnectionNavigator extends eu.ixnerex.brasterandroid.ui.base.ExaminationNavigator {
    private Activity activity;

    public ConnectionNavigator(Activity activity, ExaminationFlow examinationFlow) {
        super(activity, examinationFlow);
        this.activity = activity;
    }

    public final void closeActivity() {
        this.activity.finish();
        // Called right after finish so the closing uses these fade-in and slide-to-top animations
        // instead of the default ones.
        this.activity.overridePendingTransition(R.anim.fade_in, R.anim.slide_finish_top);
    }
}
