/*
 * Wraps the binding step of the tutorial overlay as a one-argument function. Given the inflated
 * AbstractSelectMatrixTutorialBinding, it takes the tutorialView inside it and attaches that view
 * to the SelectMatrixTutorialPresenter, together with the direction flag captured at construction.
 * TutorialPresenter passes a fresh instance to showInteractiveView.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix;

import eu.ixnerex.brasterandroid.databinding.AbstractSelectMatrixTutorialBinding;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.component.SelectMatrixTutorialPresenter;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.component.SelectMatrixTutorialView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class TutorialBinder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  private final SelectMatrixTutorialPresenter tutorialViewPresenter;
  private final boolean fromLastPageToFirst;

  TutorialBinder(SelectMatrixTutorialPresenter tutorialViewPresenter, boolean fromLastPageToFirst) {
    // Arity 1 matches the single binding argument that invoke receives.
    super(1);
    this.tutorialViewPresenter = tutorialViewPresenter;
    this.fromLastPageToFirst = fromLastPageToFirst;
  }

  public final void bindTutorialView (AbstractSelectMatrixTutorialBinding $receiver) {
    Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
    SelectMatrixTutorialView tutorialView = $receiver.tutorialView;
    Intrinsics.checkExpressionValueIsNotNull(tutorialView, "tutorialView");
    this.tutorialViewPresenter.attachView(tutorialView, this.fromLastPageToFirst);
  }

  @Override
  public Object invoke(Object binding) {
    // Any argument that is not an AbstractSelectMatrixTutorialBinding fails with
    // ClassCastException, and the Unit result carries no value back to the caller.
    this.bindTutorialView((AbstractSelectMatrixTutorialBinding)binding);
    return Unit.INSTANCE;
  }
}
