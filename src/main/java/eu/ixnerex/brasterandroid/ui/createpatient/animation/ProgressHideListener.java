/*
 * Ends the progress fade-out. When the animation ends it stops the circle's spinning and hides the
 * view, so the spinner is not left running. Other animator callbacks are left to the
 * AnimatorEndListener base class.
 */
package eu.ixnerex.brasterandroid.ui.createpatient.animation;

import android.animation.Animator;

import at.grabner.circleprogress.CircleProgressView;

import eu.ixnerex.brasterandroid.service.animation.AnimatorEndListener;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;

public final class ProgressHideListener extends AnimatorEndListener {

    final CircleProgressView progressView;

    public ProgressHideListener(CircleProgressView progressView) {
        this.progressView = progressView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Spinning stops before hiding, so a hidden view is never left spinning.
        this.progressView.stopSpinning();
        ViewUtils.hide(this.progressView);
    }
}
