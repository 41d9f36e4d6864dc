/*
 * Base binding for a notification panel that keeps the action button and the surrounding relative
 * layout as public fields; the notification and title text views passed in are not stored.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView;

public abstract class AbstractNotificationBinding extends ViewDataBinding {
  public final MontserratRegularButton actionButton;

  public final RelativeLayout container;

  protected AbstractNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MontserratRegularButton actionButton, MontserratLightTextView notificationText,
      RelativeLayout relativeLayout, MontserratRegularTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    // The constructor's relativeLayout argument is exposed under the field name container.
    this.container = relativeLayout;
  }
}
