/*
 * Holds the views of a connection progress screen for data binding: a cancel button, an image, a
 * progress circle and a status text, exposed as final fields. A subclass finds these views in the
 * inflated tree and hands them to the constructor.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import at.grabner.circleprogress.CircleProgressView;

import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton;

public abstract class ConnectionStatusBinding extends ViewDataBinding {
  public final MontserratRegularButton cancelButton;

  public final AppCompatImageView connectionImage;

  public final CircleProgressView progressCircle;

  public final MontserratLightTextView statusText;

  /**
   * Views arrive by position from the subclass's bindings array, so this parameter order must line
   * up with the casts there.
   */
  protected ConnectionStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonContainer, MontserratRegularButton cancelButton,
      AppCompatImageView connectionImage, MontserratLightTextView pleaseWaitText,
      CircleProgressView progressCircle, MontserratLightTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.connectionImage = connectionImage;
    this.progressCircle = progressCircle;
    this.statusText = statusText;
  }
}
