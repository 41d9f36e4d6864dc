/*
 * Shows or hides a view with a fly animation chosen by the visible flag and starts it immediately.
 */
package eu.ixnerex.brasterandroid.ui.login;

import android.animation.ObjectAnimator;
import android.view.View;

import eu.ixnerex.brasterandroid.ui.animation.ViewAnimKt;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ViewAnimationHelper {
    public static final void animateVisibility(View view, boolean visible) {
        ObjectAnimator flyFromStart;
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Hiding plays flyFromStart and leaves the view's visibility as it was.
        if (!visible) {
            flyFromStart = ViewAnimKt.flyFromStart(view);
        } else if (visible) {
            // The view is made visible before its fly-in from the bottom starts, so the movement
            // can be seen.
            ViewUtils.show(view);
            flyFromStart = ViewAnimKt.flyFromBottom(view);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        flyFromStart.start();
    }
}
