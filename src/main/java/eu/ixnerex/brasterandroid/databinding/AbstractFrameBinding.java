/*
 * Base binding for a frame whose content is inflated from a view stub. Only the ViewStubProxy is
 * stored, and callers use it to inflate or reach the stub's content. The container, progress
 * overlay, notification text and retry button passed in are not kept.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton;

public abstract class AbstractFrameBinding extends ViewDataBinding {
  public final ViewStubProxy contentView;

  protected AbstractFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentContainer, ViewStubProxy contentView, View progressOverlay,
      MontserratLightTextView notificationText, MontserratRegularButton retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }
}
