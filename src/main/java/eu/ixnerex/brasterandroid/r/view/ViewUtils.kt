/*
 * Extensions for view state and visibility, plus RxJava wrappers that run fade animations and emit
 * true once they finish. Both fades register their observer through setupAnimationObserver, which
 * keeps it in the view's plain tag, so a new fade on the same view completes the earlier fade's
 * observer early. setTemporaryId and restoreId work as a pair: the first swaps the id and the
 * second puts the saved one back.
 */
@file:JvmName("ViewUtils")

package eu.ixnerex.brasterandroid.r.view

import android.content.res.ColorStateList
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import eu.ixnerex.brasterandroid.R
import eu.ixnerex.brasterandroid.ui.animation.getColor
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

fun View.disable() {
    isEnabled = false
}

fun View.enable() {
    isEnabled = true
}

/**
 * If the view is already visible, this emits true at once without animating; otherwise it emits
 * true and completes when the fade-in ends.
 */
fun <V : View> V.fadeIn(): Observable<Boolean> =
    if (isVisible()) {
        Observable.just(true)
    } else {
        fadeInObservable(this)
    }

private fun fadeInObservable(c: View): Observable<Boolean> =
    Observable.unsafeCreate<Boolean> { observer ->
        c.setupAnimationObserver(observer)

        val animation = AnimationUtils.loadAnimation(c.context, R.anim.fade_in)
        // Made visible before the animation starts, since an invisible or gone view would not show
        // the fade.
        c.visibility = View.VISIBLE
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                observer.onNext(true)
                observer.onComplete()
            }
        })

        c.startAnimation(animation)
    }

fun View.goAway() {
    visibility = View.GONE
}

fun View.hide() {
    visibility = View.INVISIBLE
}

fun View.isKeyboardShown(): Boolean {
    val r = Rect()

    // r is filled with the visible display frame of the window this view is attached to.
    getWindowVisibleDisplayFrame(r)

    val rootView = this.rootView
    // Example: with a root height of 2000 and a visible bottom of 1200, the difference is 800,
    // which is above 300, so the keyboard counts as shown.
    val heightDiff = rootView.height - r.bottom

    // The keyboard counts as shown when it covers more than 15% of the root view.
    return heightDiff > (rootView.height * 0.15)
}

/**
 * Null or fully clipped views report false.
 */
fun isGlobalVisible(view: View?): Boolean =
    view?.getGlobalVisibleRect(Rect()) ?: false


fun View.isVisible(): Boolean =
    visibility == View.VISIBLE


fun restoreId(view: View?){
    view ?: return
    // Only an Int stored by setTemporaryId is restored; if the tag is missing, the id stays
    // unchanged.
    val otherId = view.getTag(R.id.temporary_id)
    if(otherId is Int) view.id = otherId
}


fun View.setPinkBackground() {
    backgroundTintList = ColorStateList.valueOf(getColor(R.color.ixnerex))
}

fun View.show() {
    visibility = View.VISIBLE
}


/**
 * The fade-out runs only for a visible view and afterwards applies the given visibility, GONE by
 * default; any other view gets true immediately.
 */
@JvmOverloads
fun <V : View> V.fadeOut(visibility: Int = View.GONE): Observable<Boolean> =
    if (this.isVisible()) {
        fadeOutObservable(this, visibility)
    } else {
        Observable.just(true)
    }

private fun fadeOutObservable(view: View, visibility: Int): Observable<Boolean> =
    Observable.unsafeCreate(FadeOutOnSubscribe(view, visibility))

private class FadeOutOnSubscribe(
    private val view: View,
    private val visibility: Int
) : ObservableSource<Boolean> {
    override fun subscribe(observer: Observer<in Boolean>) {
        view.setupAnimationObserver(observer)

        val animation = AnimationUtils.loadAnimation(view.context, R.anim.fade_out)
        animation.setAnimationListener(FadeOutAnimationListener(this, observer))
        view.startAnimation(animation)
    }

    private class FadeOutAnimationListener(
        private val owner: FadeOutOnSubscribe,
        private val observer: Observer<in Boolean>
    ) : Animation.AnimationListener {

        override fun onAnimationEnd(animation: Animation) {
            // Visibility is applied only after the animation, so the view stays drawn while it
            // fades.
            owner.view.visibility = owner.visibility
            observer.onNext(true)
            observer.onComplete()
        }

        override fun onAnimationRepeat(animation: Animation) {}

        override fun onAnimationStart(animation: Animation) {}
    }
}

fun View.setTemporaryId(newId: Int) {
    // Saves the current id under R.id.temporary_id so that restoreId can put it back.
    setTag(R.id.temporary_id, this.id)
    this.id = newId
}

// Completes the observer of a still running animation and keeps the new one in the view's tag
// until it is disposed.
@Synchronized
fun View.setupAnimationObserver(observer: Observer<in Boolean>) {
    // A top-level @Synchronized function locks on the file's class, so these steps are serialized
    // across all views.
    if (tag != null) {
        val previous = tag as Observer<Boolean>
        previous.onNext(true)
        previous.onComplete()
    }

    observer.onSubscribe(
        Disposables.fromAction {
            // Disposing clears the tag, so the next fade finds no observer to complete.
            tag = null
        }
    )

    tag = observer
}


/**
 * Calls applyFunction on each child in index order, with the child as receiver.
 */
fun ViewGroup.forEachChild(applyFunction: View.() -> Unit) {
    (0 until childCount).forEach { i ->
        applyFunction(getChildAt(i))
    }
}
