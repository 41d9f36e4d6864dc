/*
 * Runs a matrix verification with an on-screen verifier view. The view is created lazily by the
 * factory on first use. The attacher animates it in, and the presenter is given the view before
 * the check runs. verifyMatrix clears the presenter's view when its chain finishes, whether it
 * succeeds, fails or is disposed. matrixVerifierViewAttacher is lateinit, so it must be assigned
 * before verifyMatrix, verifyWithToolbar or attachView run.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.verifier

import timber.log.Timber

import android.view.View
import eu.ixnerex.Foil
import eu.ixnerex.brasterandroid.ui.infopanel.MessageAnimator
import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.Observable

class MatrixVerifierController(
  private val matrixVerifierPresenter: MatrixVerifier,
  viewFactory: VerifierViewFactory
) {
  private val verificationView: MatrixVerifierLayout by lazy(viewFactory::createView)
  @set:JvmName("setViewAttacher")
  lateinit var matrixVerifierViewAttacher: MessageAnimator

  /**
   * The presenter's check is subscribed only after the attach animation completes. Errors are
   * logged and still passed downstream.
   */
  fun verifyMatrix(expectedMatrix: Foil, cancelable: Boolean): Completable =
    attachView(this.verificationView, cancelable)
      .andThen(this.matrixVerifierPresenter.verifyMatrixCorrectness(expectedMatrix))
      .doOnError(VerificationErrorLogger)
      .doFinally(Action { this.detachView() })

  /**
   * The second argument to animateMessage is the inverse of cancelable, so cancelable = false
   * sends true. The view is cast to View, which throws ClassCastException if the implementation is
   * not an Android View.
   */
  private fun attachView(view: MatrixVerifierView, cancelable: Boolean): Completable {
    this.matrixVerifierPresenter.setView(this.verificationView)
    return this.matrixVerifierViewAttacher.animateMessage(view as View, !cancelable)
  }

  /**
   * Attaches the view as non-cancelable, then runs the caller's toolbar update, then shows the
   * verification indicator, strictly one after another. Unlike verifyMatrix, nothing here resets
   * the presenter's view.
   */
  @JvmName("startVerification")
  fun verifyWithToolbar(updateToolbar: () -> Completable): Completable =
    this.attachView(this.verificationView, false)
      .andThen(updateToolbar())
      .concatWith(this.verificationView.showVerificationIndicator())

  private fun detachView() {
    this.matrixVerifierPresenter.setView(null)
  }

  /**
   * Emits a single true and completes, but only once hideAllViews has completed; if hiding fails,
   * the error is emitted instead.
   */
  fun observePaused(): Observable<Boolean> =
    this.verificationView.hideAllViews().andThen(Observable.just(true))

  private object VerificationErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
      Timber.v(e, "Failed to verify matrix.")
    }
  }
}
