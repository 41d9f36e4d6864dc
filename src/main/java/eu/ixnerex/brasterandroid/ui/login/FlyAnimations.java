/*
 * Builds vertical slide animators for the login screen that move a view between its laid-out
 * position and one container height above it. Each builder checks its view and interpolator are
 * non-null, creates a translationY ObjectAnimator, applies the duration and interpolator through
 * ViewAnimKt.setup, and returns the animator unstarted, so the caller decides when it plays.
 */
package eu.ixnerex.brasterandroid.ui.login;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;

import eu.ixnerex.brasterandroid.ui.animation.ViewAnimKt;

import kotlin.jvm.internal.Intrinsics;

public final class FlyAnimations {

    /**
     * Slides in from above: with containerHeight 800 the view's translationY goes from -800 to 0,
     * ending at its layout position. A containerHeight of 0 gives a 0-to-0 animator that never
     * visibly moves.
     */
    public static final ObjectAnimator createFlyFromTopAnimator(View flyFromTop, long animDuration,
                                                                TimeInterpolator interpolator, int containerHeight) {
        Intrinsics.checkParameterIsNotNull(flyFromTop, "$this$flyFromTop");
        Intrinsics.checkParameterIsNotNull(interpolator, "interpolator");
        ObjectAnimator flyFromTopAnimator = ObjectAnimator.ofFloat(
                flyFromTop,
                "translationY",
                -(float) containerHeight, 0f);
        Intrinsics.checkExpressionValueIsNotNull(flyFromTopAnimator, "ObjectAnimator.ofFloat(t\u2026\", -height.toFloat(), 0f)");
        ViewAnimKt.setup(flyFromTopAnimator, animDuration, interpolator);
        return flyFromTopAnimator;
    }

    /**
     * Mirror of the fly-in: with containerHeight 800 translationY goes from 0 to -800, so the view
     * ends one container height above where it was laid out. That offset remains after the
     * animation finishes.
     */
    public static final ObjectAnimator createFlyToTopAnimator(View flyToTop, long animDuration,
                                                              TimeInterpolator interpolator, int containerHeight) {
        Intrinsics.checkParameterIsNotNull(flyToTop, "$this$flyToTop");
        Intrinsics.checkParameterIsNotNull(interpolator, "interpolator");
        ObjectAnimator flyToTopAnimator = ObjectAnimator.ofFloat(
                flyToTop,
                "translationY",
                0f, -(float) containerHeight);
        Intrinsics.checkExpressionValueIsNotNull(flyToTopAnimator, "ObjectAnimator.ofFloat(t\u2026\", 0f, -height.toFloat())");
        ViewAnimKt.setup(flyToTopAnimator, animDuration, interpolator);
        return flyToTopAnimator;
    }
}
