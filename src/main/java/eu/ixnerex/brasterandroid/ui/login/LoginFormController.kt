/*
 * Switches the login screen between the login form and the reset-password form, and shows or hides
 * a progress container. bindViews must run once the fragment's view exists and before any other
 * method, because every view field is lateinit and is looked up from that view. The two forms swap
 * by sliding sideways together in an AnimatorSet over 400 ms with a shared interpolator. The
 * outgoing form is set to GONE only when its own animation ends, so both forms are visible while
 * they cross.
 */
package eu.ixnerex.brasterandroid.ui.login

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import eu.ixnerex.brasterandroid.R
import eu.ixnerex.brasterandroid.r.view.goAway
import eu.ixnerex.brasterandroid.r.view.show
import eu.ixnerex.brasterandroid.ui.animation.flyFromEnd
import eu.ixnerex.brasterandroid.ui.animation.flyFromStart
import eu.ixnerex.brasterandroid.ui.animation.flyToEnd
import eu.ixnerex.brasterandroid.ui.animation.flyToStart

class LoginFormController {

    private val interpolator = AccelerateDecelerateInterpolator()

    private lateinit var loginInputContainer: View
    private lateinit var loginInputScroll: View
    private lateinit var resetPasswordInputContainer: View
    private lateinit var loginProgressContainer: View

    fun bindViews(fragment: Fragment) {
        // Each lookup uses !!, so a missing view or a fragment without a view throws here rather
        // than failing later.
        loginInputContainer = fragment.view!!.findViewById(R.id.login_input_container)!!
        loginInputScroll = fragment.view!!.findViewById(R.id.login_input_scroll)!!
        resetPasswordInputContainer = fragment.view!!.findViewById(R.id.reset_password_container)!!
        loginProgressContainer = fragment.view!!.findViewById(R.id.progress_container)!!
        // On every global layout pass while the progress container is visible, the login scroll is
        // moved to its bottom; this requires that view to be a ScrollView.
        loginProgressContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (loginProgressContainer.visibility == View.VISIBLE)
                    (loginInputScroll as ScrollView).fullScroll(View.FOCUS_DOWN)
            }
        })
    }

    fun showProgress() {
        loginProgressContainer.show()
    }

    fun hideProgress() {
        loginProgressContainer.goAway()
    }


    fun animateToResetPassword() {

        // The reset form is made visible before it animates so it can be seen sliding in from the
        // end edge.
        resetPasswordInputContainer.show()

        val loginHidingAnimator = loginInputContainer.flyToStart(
                duration = 400, interpolator = interpolator
        )
        loginHidingAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // Removing the login form only after it has slid out keeps it on screen for the
                // whole 400 ms crossover.
                loginInputContainer.goAway()
            }

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        val resetPasswordShowingAnimator = resetPasswordInputContainer.flyFromEnd(
                400, interpolator
        )

        // Both animators share the same duration and interpolator, so playing them together moves
        // the forms in step.
        AnimatorSet().apply {
            playTogether(loginHidingAnimator, resetPasswordShowingAnimator)
            start()
        }
    }

    /**
     * Slides the login form back in and hides the reset form.
     */
    private fun animateToLogin() {

        loginInputContainer.show()

        val loginShowingAnimator = loginInputContainer.flyFromStart(
                duration = 400, interpolator = interpolator
        )

        val resetPasswordHidingAnimator = resetPasswordInputContainer.flyToEnd(
                duration = 400, interpolator = interpolator
        )

        resetPasswordHidingAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                resetPasswordInputContainer.goAway()
            }

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        AnimatorSet().apply {
            playTogether(loginShowingAnimator, resetPasswordHidingAnimator)
            start()
        }
    }

    fun setResetMode(resetMode: Boolean) {
        // Passing true plays the animated slide back to the login form; passing false switches to
        // it at once with no animation.
        if (resetMode)
            animateToLogin()
        else
            showLoginInput()
    }

    private fun showLoginInput() {
        loginInputContainer.show()
        resetPasswordInputContainer.goAway()
        // Reset the horizontal position left by the fly animations.
        loginInputContainer.x = 0f
    }

}
