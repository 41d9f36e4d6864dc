/*
 * Sets the examination activity's presenter and check-fail overlay fields from outside the class;
 * each method only assigns, so a second call replaces the earlier value.
 */
package eu.ixnerex.brasterandroid.ui.examination.theexamination;

import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.CheckFailOverlay;

public final class ExaminationActivityInjector {
  public static void injectPresenter(TheExaminationActivity instance, ExaminationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCheckFailViewController(TheExaminationActivity instance, CheckFailOverlay checkFailViewController) {
    instance.examinationCheckFailViewController = checkFailViewController;
  }
}
