/*
 * Keeps the success screen's included toolbar binding. The constructor also receives the screen's
 * buttons, progress view, labels, scroll view, marker and container, but keeps none of them as
 * fields.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import at.grabner.circleprogress.CircleProgressView;

import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView;

public abstract class ExaminationSuccessScreenBaseBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding navigationToolbar;

  protected ExaminationSuccessScreenBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttonsContainer, ScrollView examinationSuccessScroll,
      MontserratLightTextView infoText, MontserratRegularTextView internetCheckingLabel,
      ToolbarBinding navigationToolbar, CircleProgressView progress,
      MontserratRegularButton sendButton, MontserratRegularButton sendLaterButton,
      MontserratLightTextView successHeader, ImageView successMarker,
      LinearLayout successScreenContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationToolbar = navigationToolbar;
    // Registers the toolbar as a binding contained in this one, tying the included layout to this
    // binding's cycle.
    setContainedBinding(this.navigationToolbar);
  }
}
