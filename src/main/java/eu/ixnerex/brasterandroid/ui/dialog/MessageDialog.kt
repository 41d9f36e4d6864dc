/*
 * Shows an overlay dialog whose only content is a spinning circular progress indicator, with no
 * title or message. It fades in and then enables its buttons. On dismissal it fades out, detaches
 * itself and forwards the fade's results to dialogDismissedSubject. Touching outside dismisses it
 * only when it was built with cancelable set to true.
 */
package eu.ixnerex.brasterandroid.ui.dialog

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import at.grabner.circleprogress.CircleProgressView
import eu.ixnerex.brasterandroid.R
import eu.ixnerex.brasterandroid.r.view.fadeIn
import eu.ixnerex.brasterandroid.r.view.fadeOut
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import timber.log.Timber

class MessageDialog @JvmOverloads constructor(
        context: Context, 
        definition: ActionDefinition,
        private val cancelable: Boolean = false
) : DialogView(context, definition) {
    override fun isDismissOnTouchOutside(): Boolean = cancelable

    /**
     * Left empty because the layout holds no text, so any title or message passed in is ignored.
     */
    override fun setupContent(@StringRes titleRes: Int?, message: String?) {}

    override fun animateIn() {
        // The buttons are enabled only once the fade-in has completed.
        fadeIn()
                .doOnComplete { setButtonsClickable(true) }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe()
    }

    override fun animateOut() {
        // doOnComplete runs before completion reaches dialogDismissedSubject, so the view is
        // already removed when the subject's observers see the dismissal complete.
        fadeOut()
                .doOnComplete { removeFromParent() }
                .doOnError(FadeErrorLogger)
                .doOnNext(DismissLogger)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(dialogDismissedSubject)
    }

    override fun inflateLayout() {
        (View.inflate(context, R.layout.dialog_ixnerex_progress, this)
                .findViewById<View>(R.id.progress) as CircleProgressView)
                .spin()
    }

    /**
     * Only logs; the error itself still passes on to dialogDismissedSubject.
     */
    private object FadeErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Timber.v("An error occurred during fading dialog out.")
        }
    }

    private object DismissLogger : Consumer<Boolean> {
        override fun accept(b: Boolean) {
            Timber.v("Dialog dismissed")
        }
    }
}
