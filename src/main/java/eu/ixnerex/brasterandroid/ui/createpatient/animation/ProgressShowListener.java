/*
 * Starts the progress fade-in. It makes the circle visible and starts spinning at animation start,
 * so the fade-in is seen. This reverses ProgressHideListener's end-of-animation work. Other
 * callbacks are left to the AnimatorEndListener base class.
 */
package eu.ixnerex.brasterandroid.ui.createpatient.animation;

import android.animation.Animator;

import at.grabner.circleprogress.CircleProgressView;

import eu.ixnerex.brasterandroid.service.animation.AnimatorEndListener;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;

public final class ProgressShowListener extends AnimatorEndListener {

    final CircleProgressView progressView;

    public ProgressShowListener(CircleProgressView progressView) {
        this.progressView = progressView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Shown before spin() so the spinner is visible as the fade-in starts.
        ViewUtils.show(this.progressView);
        this.progressView.spin();
    }
}
