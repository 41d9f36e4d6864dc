/*
 * Builds ObjectAnimators for a View: fades, flights in and out past the screen edges, rotation,
 * translation and scaling. Each builder passes its animator through setup, which sets the duration
 * and interpolator and returns it unstarted, so the caller must start it. Horizontal flights take
 * the width of the visible window frame and flip its sign through direction() for right-to-left
 * layouts. Vertical flights take the height of the default display. Further helpers hide the
 * keyboard, read on-screen positions and load resources through the view's context.
 */
@file:JvmName("ViewAnimKt")

package eu.ixnerex.brasterandroid.ui.animation

import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import eu.ixnerex.brasterandroid.R
import eu.ixnerex.brasterandroid.service.getAsLong
import eu.ixnerex.brasterandroid.service.isRTL

/**
 * The default duration comes from the side_animation_duration integer resource. The alpha is
 * forced to start at 0, so a view that is already visible blinks out before fading back in.
 */
@JvmOverloads
fun View.fadeIn(
    duration: Long = resources.getAsLong(R.integer.side_animation_duration),
    interpolator: TimeInterpolator = AccelerateDecelerateInterpolator()
) : ObjectAnimator {
    val fadeIn = ObjectAnimator.ofFloat (this, View.ALPHA, 0f, 1f)
    return fadeIn.setup(duration, interpolator)
}

@JvmOverloads
fun View.fadeOut(
    duration: Long = resources.getAsLong(R.integer.side_animation_duration),
    interpolator: TimeInterpolator = AccelerateDecelerateInterpolator()
) : ObjectAnimator {
    val fadeOut = ObjectAnimator.ofFloat (this, View.ALPHA, 1f, 0f)
    return fadeOut.setup(duration, interpolator)
}

@JvmOverloads
fun View.flyFromBottom(
    duration: Long = resources.getAsLong(R.integer.side_animation_duration),
    interpolator: TimeInterpolator = AccelerateDecelerateInterpolator()
) : ObjectAnimator {
    // The view starts one full display height below its layout position, which puts it off screen,
    // and ends at translation 0.
    val flyUp = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, this.getWindowScreenHeight(), 0f)
    return flyUp.setup(duration, interpolator)
}

@JvmOverloads
fun View.flyFromEnd(
    duration: Long = resources.getAsLong(R.integer.side_animation_duration),
    interpolator: TimeInterpolator = AccelerateDecelerateInterpolator()
) : ObjectAnimator {
    // For a width of 1080 the start is +1080 in a left-to-right layout and -1080 in a
    // right-to-left one, so the view always enters from the end side.
    val flyInFromRight = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, getScreenWidth() * direction(), 0f)
    return flyInFromRight.setup(duration, interpolator)
}

@JvmOverloads
fun View.flyFromStart(
    duration: Long = resources.getAsLong(R.integer.side_animation_duration),
    interpolator: TimeInterpolator = AccelerateDecelerateInterpolator()
) : ObjectAnimator {
    // This is the mirror of flyFromEnd: for a width of 1080, a left-to-right layout starts at
    // -1080.
    val flyInFromLeft = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, - getScreenWidth() * direction(), 0f)
    return flyInFromLeft.setup(duration, interpolator)
}

@JvmOverloads
fun View.flyToStart(
    duration: Long = resources.getAsLong(R.integer.side_animation_duration),
    interpolator: TimeInterpolator = AccelerateDecelerateInterpolator()
) : ObjectAnimator {
    // The extra 10 px carries the view fully past the edge: for a width of 1080, a left-to-right
    // layout ends at -1090.
    val flyOutToLeft = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f,  - getScreenWidth() * direction() - 10)
    return flyOutToLeft.setup(duration, interpolator)
}

/**
 * There are no defaults or overloads here, so callers must pass both the duration and the
 * interpolator. For a width of 1080 in a left-to-right layout, the view ends at +1090.
 */
fun View.flyToEnd(
    duration: Long,
    interpolator: TimeInterpolator
) : ObjectAnimator {
    val flyOutToRight = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f,  getScreenWidth() * direction() + 10)
    return flyOutToRight.setup(duration, interpolator)
}

@JvmOverloads
fun View.flyToBottom(
    duration: Long = resources.getAsLong(R.integer.side_animation_duration),
    interpolator: TimeInterpolator = AccelerateDecelerateInterpolator()
) : ObjectAnimator {
    val flyDown = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f,  getWindowScreenHeight())
    return flyDown.setup(duration, interpolator)
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The window token of this view is used, so the view must be attached for the call to reach
    // the window.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

@JvmOverloads
fun View.rotate(
    duration: Long = resources.getAsLong(R.integer.rotate_animation_duration),
    interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
    angle: Float
) : ObjectAnimator {
    // With a single value the rotation runs from the current angle to an absolute angle in
    // degrees, not by a relative amount.
    val flyUp = ObjectAnimator.ofFloat(this, View.ROTATION, angle)
    return flyUp.setup(duration, interpolator)
}

@JvmOverloads
fun View.translationX(
    duration: Long = resources.getAsLong(R.integer.side_animation_duration),
    interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
    toX: Float
): ObjectAnimator {
    // Starts from the current translationX, so repeated calls move the view to absolute offsets.
    val translation = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, toX)
    return translation.setup(duration, interpolator)
}

@JvmOverloads
fun View.translationY(
    duration: Long = resources.getAsLong(R.integer.side_animation_duration),
    interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
    toY: Float
): ObjectAnimator {
    val translation = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, toY)
    return translation.setup(duration, interpolator)
}

fun View.scaleX(
    duration: Long,
    interpolator: TimeInterpolator,
    scale: Float
) : ObjectAnimator {
    // Animates from the current scale to the given factor, where 1 means natural size.
    val scalingAnim = ObjectAnimator.ofFloat(this, View.SCALE_X, scale)
    return scalingAnim.setup(duration, interpolator)
}

fun View.scaleY(
    duration: Long,
    interpolator: TimeInterpolator,
    scale: Float
) : ObjectAnimator {
    val scalingAnim = ObjectAnimator.ofFloat(this, View.SCALE_Y, scale)
    return scalingAnim.setup(duration, interpolator)
}

fun View.getScreenWidth(): Float {
    val activityVisibleHeight = Rect()
    // Fills the rect with the part of the window's display area that is not covered by system
    // decorations.
    this.getWindowVisibleDisplayFrame(activityVisibleHeight)
    return activityVisibleHeight.width().toFloat()
}

fun View.getWindowScreenHeight(): Float {
    val metrics = DisplayMetrics()
    (this.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(metrics)
    return metrics.heightPixels.toFloat()
}

/**
 * The cast requires a View parent; a null or non-View parent makes it throw.
 */
fun View.getParentHeight(): Float = (parent as View).height.toFloat()
fun View.getParentWidth(): Float = (parent as View).width.toFloat()

/**
 * Changes this animator in place and returns it, so calls can be chained.
 */
fun ObjectAnimator.setup(duration: Long, interpolator: TimeInterpolator): ObjectAnimator {
    setDuration(duration)
    setInterpolator(interpolator)
    return this
}

fun View.direction(): Int {
    // Serves as a sign multiplier for horizontal offsets: -1 for right-to-left layouts, +1
    // otherwise.
    return if (resources.isRTL) -1 else +1
}

fun View.getLocationCenterX(): Float {
    val location = Rect()
    getGlobalVisibleRect(location)
    // Returns the start edge of the visible rect in global coordinates, the right edge in
    // right-to-left layouts, not its centre.
    return when(context.resources.configuration.layoutDirection) {
        View.LAYOUT_DIRECTION_RTL -> location.right.toFloat()
        else -> location.left.toFloat()
    }
}

fun View.getLocationCenterY(): Float {
    val location = Rect()
    getGlobalVisibleRect(location)
    // The height is halved with integer division, so a height of 101 adds 50. The full height is
    // added to the top of the visible part, even when the view is clipped.
    return location.top.toFloat() + this.height / 2
}

fun View.getColor(res: Int) : Int {
    // Resolves the color through the view's context, so that context's theme applies.
    return ContextCompat.getColor(this.context, res)
}

fun View.getDrawable(res: Int) : Drawable? {
    return ContextCompat.getDrawable(this.context, res)
}

fun View.getColorStateList(res: Int) : ColorStateList? {
    return ContextCompat.getColorStateList(this.context, res)
}
