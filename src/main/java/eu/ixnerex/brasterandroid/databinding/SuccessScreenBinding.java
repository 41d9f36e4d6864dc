/*
 * Holds the views of a success screen as final fields: its button, its message text and its root
 * container. It declares no view model, and a subclass supplies the views by position.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView;

public abstract class SuccessScreenBinding extends ViewDataBinding {
  public final MontserratRegularButton successButton;

  public final MontserratLightTextView successText;

  /**
   * In the subclass this is the root view, slot 0, not the view whose id is
   * success_screen_container. That id maps to the inner LinearLayout passed as
   * successScreenLayout.
   */
  public final RelativeLayout screenContainer;

  protected SuccessScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonContainer, ScrollView examinationScrollView,
      MontserratRegularTextView mainLabel, MontserratRegularButton successButton,
      ImageView successIcon, LinearLayout successScreenLayout, MontserratLightTextView successText,
      RelativeLayout screenContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.successButton = successButton;
    this.successText = successText;
    this.screenContainer = screenContainer;
  }
}
