/*
 * Overrides only start and end. A cancelled Animator still calls onAnimationEnd, so the hide and
 * the callback run then too.
 */
package eu.ixnerex.brasterandroid.ui.animation

import android.animation.Animator
import android.view.View
import eu.ixnerex.brasterandroid.r.view.hide
import eu.ixnerex.brasterandroid.r.view.show
import eu.ixnerex.brasterandroid.service.animation.AnimatorEndListener

/**
 * Listener of a two-view slide: the view that comes in (removeFrom) is shown when the slide starts,
 * the view that leaves (view) is hidden when it ends, then the callback runs.
 */
class ViewAnimatorListener(
    private val view: View,
    private val doOnAnimationEnd: () -> Unit,
    private val removeFrom: View
) : AnimatorEndListener() {
    override fun onAnimationStart(animation: Animator) {
        removeFrom.show()
    }

    override fun onAnimationEnd(animation: Animator) {
        view.hide()
        // The callback runs after the outgoing view is hidden, so it sees the final visibility of
        // both views.
        doOnAnimationEnd()
    }
}
