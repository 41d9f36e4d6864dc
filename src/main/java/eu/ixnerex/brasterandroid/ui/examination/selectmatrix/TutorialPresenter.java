/*
 * Shows the select-matrix tutorial layout as an overlay through the injected
 * InteractiveViewPresenter and returns that call's Observable<Boolean>. Attaching the layout's
 * tutorial view to the given SelectMatrixTutorialPresenter is left to a TutorialBinder.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.component.SelectMatrixTutorialPresenter;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.interactiveview.InteractiveViewPresenter;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialPresenter {

  private final InteractiveViewPresenter overlayController;

  public TutorialPresenter(InteractiveViewPresenter overlayViewController) {
    Intrinsics.checkParameterIsNotNull(overlayViewController, "overlayViewController");
    this.overlayController = overlayViewController;
  }

  public final Observable<Boolean> showTutorial (SelectMatrixTutorialPresenter tutorialViewPresenter, boolean fromLastPageToFirst) {
    Intrinsics.checkParameterIsNotNull(tutorialViewPresenter, "tutorialViewPresenter");
    // Each call builds a new TutorialBinder that carries fromLastPageToFirst, so the flag given
    // here decides how the presenter orders the pages and which page it starts on. The null, false
    // and mask 4 arguments go to the default-argument entry point unchanged.
    return InteractiveViewPresenter.showInteractiveView$default(this.overlayController, R.layout.screen_select_matrix_tutorial, (new TutorialBinder(tutorialViewPresenter, fromLastPageToFirst)), null, false, 4, null);
  }
}
