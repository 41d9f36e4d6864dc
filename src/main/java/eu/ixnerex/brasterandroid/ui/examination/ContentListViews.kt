/*
 * Maps a content list LoadStatus onto the examination list views: the action text and its
 * visibility, the floating action button's anchoring, the message text and an entry animation.
 * Each function stands alone and reads the same state, so callers can apply all four for one state
 * change.
 */
package eu.ixnerex.brasterandroid.ui.examination

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import eu.ixnerex.brasterandroid.R
import eu.ixnerex.brasterandroid.r.view.show
import eu.ixnerex.brasterandroid.ui.animation.flyFromBottom
import eu.ixnerex.brasterandroid.ui.animation.flyFromStart

fun setActionVisibility(textView: TextView, contentListState: LoadStatus) {
    // Update action text.
    textView.text = when(contentListState) {
        // Only LIMIT has an action label; every other state yields an empty string, which the
        // visibility step below turns into GONE.
        LoadStatus.LIMIT -> textView.context.getString(R.string.examination_list_mobile_limit_enable_action)
        else -> ""
    }
    // Update action visibility.
    textView.text.let {
        textView.visibility = if (it != null && it.isNotBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}

fun updateFabLayout(floatingActionButton: FloatingActionButton, contentListState: LoadStatus) {

    // The cast expects the button to sit directly in a CoordinatorLayout, because anchorId exists
    // only on CoordinatorLayout parameters.
    val lp = floatingActionButton.layoutParams as CoordinatorLayout.LayoutParams

    when (contentListState) {
        LoadStatus.FAIL,
        LoadStatus.LIMIT -> {
            lp.gravity = Gravity.NO_GRAVITY
            // FAIL and LIMIT anchor the button to the info panel container and drop gravity; every
            // other state pins it to the bottom-end corner and clears the anchor with NO_ID.
            lp.anchorId = R.id.examination_listing_info_panel_container
        }
        else -> {
            lp.gravity = Gravity.END or Gravity.BOTTOM
            lp.anchorId = View.NO_ID
        }
    }

    // Assigning the changed params back makes the view request a new layout; changing lp alone
    // would not move the button.
    floatingActionButton.layoutParams = lp
}

fun setMessage(textView: TextView, contentListState: LoadStatus) {
    // Update message text.
    val messageText = when(contentListState) {
        LoadStatus.FAIL -> textView.context.getString(R.string.examination_list_download_fail)
        LoadStatus.LIMIT -> textView.context.getString(R.string.examination_list_mobile_limit_enable_info)
        else -> ""
    }
    textView.text = messageText
}

fun animateContentState(view: View, contentListState: LoadStatus) {
    view.run {
        // INIT and SUCCESS only slide the view in from the start edge, while FAIL and LIMIT first
        // call show() so the view is visible before it rises from the bottom.
        when (contentListState) {
            LoadStatus.INIT,
            LoadStatus.SUCCESS -> flyFromStart().start()

            LoadStatus.FAIL,
            LoadStatus.LIMIT -> {
                show()
                flyFromBottom().start()
            }
        }
    }
}
