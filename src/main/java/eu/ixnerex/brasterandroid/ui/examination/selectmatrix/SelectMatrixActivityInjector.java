/*
 * Static setters that inject each dependency into a SelectMatrixActivity by writing straight to
 * one of its fields. Each method assigns a single value and checks nothing, so a null is stored as
 * it comes. Several target fields are named differently from the injected type, as noted at each
 * setter.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix;

import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.component.SelectMatrixTutorialPresenter;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.interactiveview.InteractiveViewPresenter;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.interactiveview.OverlayViewAnimationController;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.verifier.MatrixVerifierController;

public final class SelectMatrixActivityInjector {
  public static void injectSelectMatrixPresenter(SelectMatrixActivity instance,
      SelectMatrixPresenter selectMatrixPresenter) {
    instance.presenter = selectMatrixPresenter;
  }

  public static void injectDirtLevelScreens(SelectMatrixActivity instance,
      DirtLevelScreens dirtLevelScreens) {
    // DirtLevelScreens is stored in matrixSelectionSummaryController.
    instance.matrixSelectionSummaryController = dirtLevelScreens;
  }

  public static void injectMatrixChangeScreens(SelectMatrixActivity instance,
      MatrixChangeScreens matrixChangeScreens) {
    // MatrixChangeScreens is stored in matrixChangeSummaryController.
    instance.matrixChangeSummaryController = matrixChangeScreens;
  }

  public static void injectRouter(SelectMatrixActivity instance, TutorialPresenter router) {
    // The router argument, a TutorialPresenter, is stored in tutorialViewController.
    instance.tutorialViewController = router;
  }

  public static void injectComponent(SelectMatrixActivity instance,
      SelectMatrixTutorialPresenter component) {
    // The SelectMatrixTutorialPresenter goes to tutorialViewPresenter, a different field from
    // tutorialViewController above.
    instance.tutorialViewPresenter = component;
  }

  public static void injectOverlayController(SelectMatrixActivity instance,
      InteractiveViewPresenter overlayController) {
    // The InteractiveViewPresenter is stored as overlayViewController.
    instance.overlayViewController = overlayController;
  }

  public static void injectOverlayViewAnimationController(SelectMatrixActivity instance,
      OverlayViewAnimationController overlayViewAnimationController) {
    instance.overlayViewAnimationController = overlayViewAnimationController;
  }

  public static void injectMatrixVerification(SelectMatrixActivity instance,
      MatrixVerifierController matrixVerification) {
    instance.matrixVerification = matrixVerification;
  }
}
