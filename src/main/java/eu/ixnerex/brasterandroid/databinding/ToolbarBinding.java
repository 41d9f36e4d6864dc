/*
 * Holds the toolbar's title and subtitle texts, its left and right buttons, and its
 * ToolbarViewModel. The subclass observes that model and sets the views' text and visibility from
 * it.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.ui.base.toolbar.ToolbarViewModel;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView;

public abstract class ToolbarBinding extends ViewDataBinding {
  public final MontserratRegularTextView titleText;

  public final AppCompatImageButton leftButton;

  public final AppCompatImageButton rightButton;

  /**
   * Refers to the same view as rightButton, so either name reaches the one button.
   */
  public final AppCompatImageButton toolbarRightNavigationButton;

  public final MontserratLightTextView subtitleText;

  /**
   * Starts null; the subclass reads it on each rebind.
   */
  protected ToolbarViewModel mViewModel;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout toolbarActionButtonContainer, ConstraintLayout toolbarContainer,
      MontserratRegularTextView titleText, AppCompatImageButton leftButton,
      AppCompatImageButton rightButton, MontserratLightTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.toolbarRightNavigationButton = rightButton;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(ToolbarViewModel viewModel);

  /**
   * Returns the last model stored by setViewModel, or null before one has been set.
   */
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }
}
