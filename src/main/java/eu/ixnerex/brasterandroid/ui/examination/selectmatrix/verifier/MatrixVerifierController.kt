package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.verifier

import timber.log.Timber

import android.view.View
import eu.ixnerex.Foil
import eu.ixnerex.brasterandroid.ui.infopanel.MessageAnimator
import h.b.b
import h.b.i0.g_2
import h.b.q

class MatrixVerifierController(
  private val matrixVerifierPresenter: MatrixVerifier,
  viewFactory: VerifierViewFactory
) {
  /**
   * Built on first access, then reused, so the presenter and the animator always share one view
   * instance.
   */
  private val verificationView: MatrixVerifierViewImpl by lazy(viewFactory::create)
  /**
   * Must be assigned before verifyMatrix or verifyWithToolbar runs, or the lateinit access throws.
   */
  lateinit var matrixVerifierViewAttacher: MessageAnimator

  fun verifyMatrix(expectedMatrix: Foil, cancelable: Boolean): b =
    attachView(this.verificationView, cancelable)
      .a(this.matrixVerifierPresenter.verifyMatrixCorrectness(expectedMatrix))
      .a(VerificationErrorLogger)
      .a(h.b.i0.a { this.detachView() })

  private fun attachView(view: MatrixVerifierView, cancelable: Boolean): b {
    // Binds verificationView whatever view is passed in.
    this.matrixVerifierPresenter.setView(this.verificationView)
    // The animator takes the inverse of cancelable. The view must also be an Android View, or the
    // cast fails.
    return this.matrixVerifierViewAttacher.animateMessage(view as View, !cancelable)
  }

  fun verifyWithToolbar(updateToolbar: () -> b): b =
    this.attachView(this.verificationView, false)
      .a(updateToolbar())
      .b(this.verificationView.showVerificationInProgress())

  private fun detachView() {
    // Drops the presenter's reference so it does not keep the view after verification ends.
    this.matrixVerifierPresenter.setView(null)
  }

  fun observePaused(): q<Boolean> =
    this.verificationView.showPaused().a(q.just(true))

  private object VerificationErrorLogger : g_2<Throwable> {
    override fun a(e: Throwable) {
      Timber.v(e, "Failed to verify matrix.")
    }
  }
}
