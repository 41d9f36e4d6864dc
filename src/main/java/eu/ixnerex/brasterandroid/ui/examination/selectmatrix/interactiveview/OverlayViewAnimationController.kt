/*
 * Moves a caller's view into a full-screen layer and back, animating the switch against the normal
 * screen container. showView decides between a first attach and a replacement by whether any view
 * inside fullScreen already carries the marker id R.id.full_screen_view. hideView detaches that
 * view and restores its own id. Every attached view has its id overwritten with the marker, so
 * later lookups by that id find the current full-screen view. Animated paths run a flyFromEnd and
 * a flyToStart animator together with one shared duration and interpolator, and the caller's
 * callback runs from the set's listener.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.interactiveview

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import eu.ixnerex.brasterandroid.R
import eu.ixnerex.brasterandroid.service.getAsLong
import eu.ixnerex.brasterandroid.r.view.hide
import eu.ixnerex.brasterandroid.r.view.show
import eu.ixnerex.brasterandroid.ui.animation.ViewAnimatorListener
import eu.ixnerex.brasterandroid.ui.animation.flyFromEnd
import eu.ixnerex.brasterandroid.ui.animation.flyToStart

class OverlayViewAnimationController(private val activity: Activity) {

    /**
     * Views are looked up on first use, so the activity's layout must already be set when a public
     * method is first called.
     */
    private val screenContainer by lazy { activity.findViewById<View>(R.id.screen_container) }
    private val fullScreen by lazy { activity.findViewById<ViewGroup>(R.id.full_screen) }
    private val fullScreenContainer by lazy { activity.findViewById<ViewGroup>(R.id.full_screen_container) }
    private val interpolator = AccelerateDecelerateInterpolator()
    /**
     * Read once from an integer resource and shared by every animator, so paired animations last
     * equally long.
     */
    private val animationDuration by lazy { activity.resources.getAsLong(R.integer.side_animation_duration) }

    /**
     * findViewById also matches fullScreen itself, and returns the first view found with the
     * marker id.
     */
    fun isFullScreenView(view: View): Boolean = fullScreen.findViewById<View>(R.id.full_screen_view) == view

    fun showView(view: View, doOnAnimationEnd: () -> Unit, animated: Boolean) {
        // A null result means no view is attached yet, so the whole layer must be brought in
        // rather than one child swapped.
        val fullScreenView = fullScreen.findViewById<ViewGroup>(R.id.full_screen_view)
        if (fullScreenView == null) {
            addFullScreenView(animated, doOnAnimationEnd, view)
        } else {
            replaceFullScreenView(animated, doOnAnimationEnd, view)
        }
    }

    private fun replaceFullScreenView(
        animated: Boolean,
        doOnAnimationEnd: () -> Unit,
        view: View
    ) {
        // Captured before attachToFullScreen, because afterwards two children carry the marker id.
        val fullScreenView: View = fullScreen.findViewById(R.id.full_screen_view)
        attachToFullScreen(view)
        if (animated) {
            // The new view flies in from the end while the old one flies to the start. The old
            // view is removed only once the animation ends, so both stay visible during the
            // transition.
            runViewAnimation(fullScreenView, view) {
                fullScreenContainer.removeView(fullScreenView)
                doOnAnimationEnd.invoke()
            }
        } else {
            fullScreen.show()
            fullScreenContainer.removeView(fullScreenView)
            doOnAnimationEnd.invoke()
        }
    }

    private fun addFullScreenView(
        animated: Boolean,
        doOnAnimationEnd: () -> Unit,
        view: View
    ) {
        attachToFullScreen(view)
        if (animated) {
            // On a first attach, the two whole layers are animated rather than the single view.
            animateFromScreen(doOnAnimationEnd)
        } else {
            screenContainer.hide()
            fullScreen.show()
            doOnAnimationEnd.invoke()
        }
    }

    // The view's own id is kept in its tag so it can be restored when the view is hidden again.
    private fun attachToFullScreen(view: View) {
        view.setTag(R.id.full_screen_view, view.id)
        view.id = R.id.full_screen_view
        view.show()
        fullScreenContainer.addView(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    private fun animateFromScreen(doOnAnimationEnd: () -> Unit) {
        runViewAnimation(screenContainer, fullScreen, doOnAnimationEnd)
    }

    fun hideView(doOnAnimationEnd: (() -> Unit)?) {
        val fullScreenView = fullScreen.findViewById<View>(R.id.full_screen_view)
        if (fullScreenView != null) {
            // If no view holds the marker id, nothing runs and doOnAnimationEnd is never called.
            runFullScreenAnimation {
                fullScreenContainer.removeView(fullScreenView)
                // The tag holds the original id stored by attachToFullScreen. A null tag leaves
                // the marker id in place.
                val id = fullScreenView.getTag(R.id.full_screen_view)
                if (id != null) {
                    fullScreenView.id = id as Int
                }
                // The tag is cleared so a later attach stores a fresh original id.
                fullScreenView.setTag(R.id.full_screen_view, null)
                doOnAnimationEnd?.invoke()
            }
        }
    }

    /**
     * This reverses animateFromScreen: screenContainer flies in from the end while fullScreen
     * flies out to the start.
     */
    private fun runFullScreenAnimation(doOnAnimationEnd: () -> Unit) {
        val flyFrom = screenContainer.flyFromEnd(
            duration = animationDuration,
            interpolator = interpolator
        )
        val flyTo = fullScreen.flyToStart(
            duration = animationDuration,
            interpolator = interpolator
        )
        val animator = createAnimatorSet(flyFrom, flyTo)
        animator.addListener(
            ViewAnimatorListener(
                view = fullScreen,
                doOnAnimationEnd = doOnAnimationEnd,
                removeFrom = screenContainer
            )
        )
        animator.start()
    }

    /**
     * view1 is the outgoing view (flyToStart) and view2 the incoming one (flyFromEnd).
     */
    private fun runViewAnimation(view1: View, view2: View, doOnAnimationEnd: () -> Unit) {
        val flyFrom = view2.flyFromEnd(
            duration = animationDuration,
            interpolator = interpolator
        )
        val flyTo = view1.flyToStart(
            duration = animationDuration,
            interpolator = interpolator
        )
        val animator = createAnimatorSet(flyFrom, flyTo)
        animator.addListener(
            ViewAnimatorListener(
                view = view1,
                doOnAnimationEnd = doOnAnimationEnd,
                removeFrom = fullScreen
            )
        )
        animator.start()
    }

    /**
     * playTogether starts all animators at once, and with equal durations they also finish
     * together.
     */
    private fun createAnimatorSet(vararg animations: ObjectAnimator): AnimatorSet {
        return AnimatorSet().apply {
            playTogether(animations.toList())
        }
    }
}
