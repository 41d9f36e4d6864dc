/*
 * Every callback has an empty body, so a subclass such as ViewAnimatorListener overrides only the
 * ones it needs and gets no behaviour for the rest.
 */
package eu.ixnerex.brasterandroid.service.animation

import android.animation.Animator

/** An Animator listener whose callbacks do nothing unless overridden; most users take only the end. */
open class AnimatorEndListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
