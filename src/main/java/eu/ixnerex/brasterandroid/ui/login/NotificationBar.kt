/*
 * Shows a message bar that drops in from the top of the login screen and can be dismissed through
 * an action view. bindViews must run first. showMessage sets the text and flies the bar in. The
 * hide logic is stored in pendingAction and posted to the handler when the action is clicked. The
 * visible flag records whether a hide animation is needed, and resetDropBar clears everything at
 * once.
 */
package eu.ixnerex.brasterandroid.ui.login

import android.animation.Animator
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.fragment.app.Fragment
import eu.ixnerex.brasterandroid.R
import eu.ixnerex.brasterandroid.service.animation.AnimatorEndListener
import eu.ixnerex.brasterandroid.r.view.hide
import eu.ixnerex.brasterandroid.r.view.show

class NotificationBar {

    /**
     * Set when the bar starts showing and cleared only when a hide finishes or on reset;
     * hideDropBar does nothing while it is false.
     */
    private var visible: Boolean = false
    private val interpolator = AccelerateDecelerateInterpolator()
    private val handler = Handler()

    private lateinit var notificationDropBar: View
    private lateinit var notificationAction: View
    private lateinit var notificationTextView: TextView

    private var pendingAction: Runnable? = null

    private fun setupActionClick() {
        notificationAction.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                pendingAction?.let {
                    handler.post(it)
                }
            }
        })
    }

    private fun showDropBar() {
        visible = true

        notificationAction.show()

        // Any hide that was posted earlier is cancelled before being replaced, so an older
        // dismissal cannot hide the new message.
        pendingAction?.let { handler.removeCallbacks(it) }
        pendingAction = object : Runnable {
            override fun run() {
                // The hide animator is built when the action runs, using the bar's height at that
                // moment.
                FlyAnimations.createFlyToTopAnimator(
                        notificationDropBar, 400L, interpolator, notificationDropBar.height
                ).apply {
                    addListener(object : AnimatorEndListener() {
                        override fun onAnimationEnd(animator: Animator) {
                            notificationDropBar.hide()
                            visible = false
                        }
                    })
                    start()
                }
                // The action view is hidden right away while the bar is still sliding out.
                notificationAction.hide()
            }
        }
        notificationDropBar.show()
        FlyAnimations.createFlyFromTopAnimator(
                notificationDropBar, 400L, interpolator, notificationDropBar.height
        ).apply {
            addListener(object : AnimatorEndListener() {
                override fun onAnimationEnd(animator: Animator) {
                    // The click listener is attached only after the bar has finished flying in, so
                    // on the first message any click before then does nothing; later messages
                    // replace the listener.
                    setupActionClick()
                }
            })
            start()
        }
    }

    fun bindViews(fragment: Fragment) {

        notificationDropBar = fragment.view!!.findViewById(R.id.login_error_bar)!!
        notificationAction = fragment.view!!.findViewById(R.id.login_error_action)!!
        notificationTextView = fragment.view!!.findViewById<View>(R.id.notification_text) as TextView
    }

    fun showMessage(messageResId: Int) {
        notificationTextView.setText(messageResId)
        showDropBar()
    }

    fun hideDropBar(doOnAnimationEnd: () -> Unit = {}) {
        // When the bar is not visible no animation runs and doOnAnimationEnd is never called.
        if (visible)
            FlyAnimations.createFlyToTopAnimator(
                    notificationDropBar, 400L, interpolator, notificationDropBar.height
            ).apply {
                addListener(object : AnimatorEndListener() {
                    override fun onAnimationEnd(animator: Animator) {
                        notificationDropBar.hide()
                        visible = false
                        // The callback runs after the bar is hidden and the flag is cleared, but
                        // before the action view is hidden.
                        doOnAnimationEnd()
                        notificationAction.hide()
                    }
                })
                start()
            }
    }

    fun resetDropBar() {
        visible = false
        // Hides both views without animation; pendingAction keeps its reference, but any posted
        // run of it is removed.
        pendingAction?.let { handler.removeCallbacks(it) }
        notificationDropBar.hide()
        notificationAction.hide()
    }
}
