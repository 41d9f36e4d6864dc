/*
 * Switches an activity between five layouts by sliding the shown one out and the next one in.
 * bindViews must run first to fetch the layouts by id, and setCurrentLayout can then show a
 * starting layout without animation. Each show method passes currentLayout and its own target
 * layout to animateLayoutSwitch, which plays both slides together, hides the old layout when they
 * end, records the target as current and only then calls the caller's callback. The forward flag
 * sets the direction: forward moves the old view toward the start and brings the new one from the
 * end, and backward does the opposite.
 */
package eu.ixnerex.brasterandroid.ui.connection;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.animation.ViewAnimKt;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionViewAnimator {
    /**
     * All five layout fields stay null until bindViews runs; a show method called earlier throws
     * an uninitialized-property exception naming the missing field.
     */
    private View chooseConnectionTypeLayout;
    private View connectionDeviceLayout;
    private View connectionSuccessDeviceLayout;
    /**
     * The layout on screen now; while it is null a switch has nothing to slide out and only moves
     * the target in.
     */
    private View currentLayout;
    /**
     * One interpolator is shared by every slide, so the outgoing and incoming views ease in step.
     */
    private final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
    private View registerDeviceLayout;
    private View usbTutorialLayout;

    /**
     * Lets the end listener inside animateLayoutSwitch replace currentLayout.
     */
    public static final void access$setCurrentLayout$p(ConnectionViewAnimator animator, View currentLayout) {
        animator.currentLayout = currentLayout;
    }

    /**
     * Bit 4 of mask marks animated as omitted, which makes it true whatever value was passed;
     * forward is always used as given. For example, mask 4 with animated false still slides over
     * 300 ms.
     */
    public static void showConnectionDevice$default(ConnectionViewAnimator animator, Function0 doOnAnimationEnd, boolean forward, boolean animated, int mask, Object marker) {
        animator.showConnectionDevice(doOnAnimationEnd, forward, (mask & 4) != 0 ? true : animated);
    }

    /**
     * Here animated is the second argument, so bit 2 selects its default of true; with mask 0 the
     * passed value is kept.
     */
    public static void showUsbTutorial$default(ConnectionViewAnimator animator, Function0 doOnAnimationEnd, boolean animated, int mask, Object marker) {
        animator.showUsbTutorial(doOnAnimationEnd, (mask & 2) != 0 ? true : animated);
    }

    public static void showSuccessDevice$default(ConnectionViewAnimator animator, Function0 doOnAnimationEnd, boolean animated, int mask, Object marker) {
        animator.showSuccessDevice(doOnAnimationEnd, (mask & 2) != 0 ? true : animated);
    }

    public static void showRegisterDevice$default(ConnectionViewAnimator animator, Function0 doOnAnimationEnd, boolean animated, int mask, Object marker) {
        animator.showRegisterDevice(doOnAnimationEnd, (mask & 2) != 0 ? true : animated);
    }

    public static void showSwitchConnectionType$default(ConnectionViewAnimator animator, Function0 doOnAnimationEnd, boolean forward, boolean animated, int mask, Object marker) {
        animator.showSwitchConnectionType(doOnAnimationEnd, forward, (mask & 4) != 0 ? true : animated);
    }

    /**
     * Call after the activity's content view is set, since each lookup goes through findViewById;
     * an id that is not found yields null and the not-null check throws.
     */
    public final void bindViews(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        View findViewById = activity.findViewById(R.id.connection_device_layout);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "activity.findViewById(R.…connection_device_layout)");
        this.connectionDeviceLayout = findViewById;
        View findViewById2 = activity.findViewById(R.id.register_device_layout);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "activity.findViewById(R.id.register_device_layout)");
        this.registerDeviceLayout = findViewById2;
        View findViewById3 = activity.findViewById(R.id.connection_success_device_layout);
        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "activity.findViewById(R.…on_success_device_layout)");
        this.connectionSuccessDeviceLayout = findViewById3;
        View findViewById4 = activity.findViewById(R.id.choose_connection_type_layout);
        Intrinsics.checkExpressionValueIsNotNull(findViewById4, "activity.findViewById(R.…e_connection_type_layout)");
        this.chooseConnectionTypeLayout = findViewById4;
        View findViewById5 = activity.findViewById(R.id.usb_tutorial_layout);
        Intrinsics.checkExpressionValueIsNotNull(findViewById5, "activity.findViewById(R.id.usb_tutorial_layout)");
        this.usbTutorialLayout = findViewById5;
    }

    /**
     * Direction comes from the caller, so this layout can be entered from either side.
     */
    public final void showConnectionDevice(Function0<Unit> doOnAnimationEnd, boolean forward, boolean animated) {
        Intrinsics.checkParameterIsNotNull(doOnAnimationEnd, "doOnAnimationEnd");
        View view = this.currentLayout;
        View target = this.connectionDeviceLayout;
        if (target != null) {
            animateLayoutSwitch(view, target, forward, doOnAnimationEnd, animated);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("connectionDeviceLayout");
            throw null;
        }
    }

    /**
     * Always a forward switch: the tutorial enters from the end side.
     */
    public final void showUsbTutorial(Function0<Unit> doOnAnimationEnd, boolean animated) {
        Intrinsics.checkParameterIsNotNull(doOnAnimationEnd, "doOnAnimationEnd");
        View view = this.currentLayout;
        View target = this.usbTutorialLayout;
        if (target != null) {
            animateLayoutSwitch(view, target, true, doOnAnimationEnd, animated);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("usbTutorialLayout");
            throw null;
        }
    }

    /**
     * Always forward, like the USB tutorial.
     */
    public final void showSuccessDevice(Function0<Unit> doOnAnimationEnd, boolean animated) {
        Intrinsics.checkParameterIsNotNull(doOnAnimationEnd, "doOnAnimationEnd");
        View view = this.currentLayout;
        View target = this.connectionSuccessDeviceLayout;
        if (target != null) {
            animateLayoutSwitch(view, target, true, doOnAnimationEnd, animated);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("connectionSuccessDeviceLayout");
            throw null;
        }
    }

    /**
     * Shows the view at once and makes it current, with no animation and no callback; the layout
     * that was current before is not hidden.
     */
    public final void setCurrentLayout(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        ViewUtils.show(view);
        this.currentLayout = view;
    }

    /**
     * Always a backward switch: the register layout enters from the start side while the current
     * one leaves toward the end.
     */
    public final void showRegisterDevice(Function0<Unit> doOnAnimationEnd, boolean animated) {
        Intrinsics.checkParameterIsNotNull(doOnAnimationEnd, "doOnAnimationEnd");
        View view = this.currentLayout;
        View target = this.registerDeviceLayout;
        if (target != null) {
            animateLayoutSwitch(view, target, false, doOnAnimationEnd, animated);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("registerDeviceLayout");
            throw null;
        }
    }

    public final void showSwitchConnectionType(Function0<Unit> doOnAnimationEnd, boolean forward, boolean animated) {
        Intrinsics.checkParameterIsNotNull(doOnAnimationEnd, "doOnAnimationEnd");
        View view = this.currentLayout;
        View target = this.chooseConnectionTypeLayout;
        if (target != null) {
            animateLayoutSwitch(view, target, forward, doOnAnimationEnd, animated);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("chooseConnectionTypeLayout");
            throw null;
        }
    }

    private final void animateLayoutSwitch(final View fromView, final View toView, boolean forward, final Function0<Unit> doOnAnimationEnd, boolean animated) {
        // Asking for the layout that is already current skips the animation and any state change
        // but still runs the callback.
        if (Intrinsics.areEqual(toView, fromView)) {
            doOnAnimationEnd.invoke();
            return;
        }
        // When animated is false the same animators run with zero duration, so the end listener,
        // hiding and callback take the same path.
        long duration = 0;
        if (animated) {
            duration = 300;
        }
        ObjectAnimator outAnimator = null;
        if (forward) {
            if (fromView != null) {
                outAnimator = ViewAnimKt.flyToStart(fromView, duration, this.interpolator);
            }
        } else if (fromView != null) {
            outAnimator = ViewAnimKt.flyToEnd(fromView, duration, this.interpolator);
        }
        ObjectAnimator inAnimator;
        if (forward) {
            inAnimator = ViewAnimKt.flyFromEnd(toView, duration, this.interpolator);
        } else {
            inAnimator = ViewAnimKt.flyFromStart(toView, duration, this.interpolator);
        }
        // The target is made visible before the slide starts so it can be seen moving in.
        ViewUtils.show(toView);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hiding the old view and moving currentLayout wait for the whole set to end, so
                // during the slide currentLayout still names the old view and a switch started
                // meanwhile slides from it.
                View view = fromView;
                if (view != null) {
                    ViewUtils.hide(view);
                }
                access$setCurrentLayout$p(ConnectionViewAnimator.this, toView);
                doOnAnimationEnd.invoke();
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}

            @Override
            public void onAnimationStart(Animator animation) {}
        });
        // Both slides share one duration and start together; with no old view only the incoming
        // slide plays.
        if (outAnimator != null) {
            animatorSet.playTogether(outAnimator, inAnimator);
        } else {
            animatorSet.play(inAnimator);
        }
        animatorSet.start();
    }
}
