/*
 * Keeps the tutorial screen's included toolbar binding and registers it as contained in this
 * binding. The tutorial view is passed to the constructor but not stored, so it is reached only
 * through the view tree.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial.component.ExaminationTutorialView;

public abstract class ExaminationTutorialBaseBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding navigationToolbarLayout;

  protected ExaminationTutorialBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExaminationTutorialView tutorialView,
      ToolbarBinding navigationToolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationToolbarLayout = navigationToolbarLayout;
    setContainedBinding(this.navigationToolbarLayout);
  }
}
