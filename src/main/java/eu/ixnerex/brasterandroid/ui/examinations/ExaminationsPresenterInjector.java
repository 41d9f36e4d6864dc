/*
 * Sets the toolbar and info panel models directly into an ExaminationListingActivity2's fields;
 * each helper assigns one field, and both must run before the activity reads those fields.
 */
package eu.ixnerex.brasterandroid.ui.examinations;

import eu.ixnerex.brasterandroid.ui.base.toolbar.ToolbarViewModel;
import eu.ixnerex.brasterandroid.ui.examination.ObservableStatus;

public final class ExaminationsPresenterInjector<T extends ExaminationsPresenter<?>> {
  public static <T extends ExaminationsPresenter<?>> void injectToolbar(ExaminationListingActivity2<T> instance,
      ToolbarViewModel object) {
    instance.toolbarViewModel = object;
  }

  public static <T extends ExaminationsPresenter<?>> void injectInfoPanel(ExaminationListingActivity2<T> instance,
      ObservableStatus object) {
    instance.infoPanelViewModel = object;
  }
}
