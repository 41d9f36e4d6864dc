/*
 * Coordinator behavior that hides the floating action button after enough scrolling with positive
 * dy and shows it again after enough scrolling with negative dy. Two fields track the current
 * direction and the distance scrolled in it, and both are reset whenever the direction flips.
 * Hiding first makes the button unclickable, and the HiddenListener passed to show makes it
 * clickable again. The ShownListener passed to hide hands the button to ViewUtils.hide once hiding
 * finishes.
 */
package eu.ixnerex.brasterandroid.ui.examinationlisting.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import eu.ixnerex.brasterandroid.r.view.ViewUtils;

public final class FloatingButtonScrollBehavior extends FloatingActionButton.Behavior {
    // 0: no scroll yet, 1: scrolling with negative dy, 2: scrolling with positive dy
    private int scrollDirection;
    /**
     * Sum of the absolute consumed dy since the last change of direction, compared against 150
     * pixels.
     */
    private int scrolledDistance;

    @Override public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int axes, int type) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(coordinatorLayout, "coordinatorLayout");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(child, "child");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(directTargetChild, "directTargetChild");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(target, "target");
        // Accepting the vertical axis makes this behavior receive onNestedScroll for vertical
        // scrolls; other axes are left to the superclass.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(coordinatorLayout, "coordinatorLayout");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(child, "child");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(target, "target");
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Only consumed scroll is counted, so overscroll reported as unconsumed dy never moves the
        // button.
        int distanceY = Math.abs(dyConsumed);
        switch(this.scrollDirection) {
            case 0:
                // A dyConsumed of 0 counts as positive here, and in state 1 it also switches the
                // state to 2 with a distance of 0.
                this.scrollDirection = dyConsumed < 0 ? 1 : 2;
                this.scrolledDistance = distanceY;
                break;
            case 1:
                if (dyConsumed < 0) {
                    this.scrolledDistance += distanceY;
                } else {
                    this.scrollDirection = 2;
                    this.scrolledDistance = distanceY;
                }
                break;
            case 2:
                if (dyConsumed < 0) {
                    this.scrollDirection = 1;
                    this.scrolledDistance = distanceY;
                } else {
                    this.scrolledDistance += distanceY;
                }
        }

        // Worked example: consumed dy of 100 then 60 in the positive direction adds up to 160,
        // which is over 150 and hides a visible button. If the next value is -30, the direction
        // flips and the count restarts at 30, so nothing changes until the negative total passes
        // 150.
        if (this.scrolledDistance > 150) {
            if (this.scrollDirection == 2 && ViewUtils.isVisible(child)) {
                // The button stops taking clicks as soon as hiding starts; it becomes clickable
                // again only when HiddenListener sees it shown.
                child.setClickable(false);
                child.hide(new ShownListener());
            } else if (this.scrollDirection == 1 && !ViewUtils.isVisible(child)) {
                child.show(new HiddenListener(child));
            }
        }

    }

    /**
     * This constructor signature lets the behavior be set from XML; context and attrs must be
     * non-null and are otherwise unused.
     */
    public FloatingButtonScrollBehavior(Context context, AttributeSet attrs) {
        super();
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(attrs, "attrs");
    }
}
