/*
 * Holds the views of a dashboard summary layout and the SummaryViewModel it shows. Most views are
 * exposed as final fields, and the included layout is embedded as a nested TextImageBaseBinding.
 * The constructor receives every view by position from a subclass. setViewModel is abstract, so
 * storing the model in viewModel is left to the subclass.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.ui.dashboard.summary.SummaryViewModel;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratSemiBoldTextView;

public abstract class DashboardBinding2 extends ViewDataBinding {
  public final View overlayView;

  public final AppCompatImageButton menuButton;

  public final View separatorView;

  public final LinearLayout contentLayout;

  public final LinearLayout footerLayout;

  public final MontserratSemiBoldTextView titleText;

  public final View dividerTop;

  public final View dividerBottom;

  /**
   * This is the binding of the included layout, not a View; its views are reached through that
   * binding's own fields.
   */
  public final TextImageBaseBinding includedLayout;

  public final MontserratRegularTextView valueText;

  public final MontserratRegularTextView secondaryValueText;

  public final AppCompatImageView iconStart;

  public final AppCompatImageView iconEnd;

  public final View spacerView;

  public final RelativeLayout headerLayout;

  public final MontserratRegularTextView labelText;

  public final MontserratRegularTextView detailText;

  /**
   * Starts null; it is protected so a subclass can store the model here.
   */
  protected SummaryViewModel viewModel;

  /**
   * Views arrive in the order the subclass casts them from its bindings array, so adding or moving
   * a view means changing both lists together.
   */
  protected DashboardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View overlayView, AppCompatImageButton menuButton, View separatorView,
      View placeholderView, LinearLayout contentLayout, LinearLayout footerLayout,
      MontserratSemiBoldTextView titleText, LinearLayout spareLayout, LinearLayout extraLayout,
      View dividerTop, View spareDivider, View dividerBottom, TextImageBaseBinding includedLayout,
      MontserratRegularTextView valueText, MontserratRegularTextView secondaryValueText,
      Guideline guidelineStart, Guideline guidelineTop, Guideline guidelineEnd,
      Guideline guidelineBottom, ConstraintLayout constraintContainer,
      AppCompatImageView iconStart, AppCompatImageView iconEnd, View spacerView, View spareViewOne,
      View spareViewTwo, RelativeLayout headerLayout, AppCompatImageView spareIcon,
      MontserratRegularTextView labelText, MontserratRegularTextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayView = overlayView;
    this.menuButton = menuButton;
    this.separatorView = separatorView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.includedLayout = includedLayout;
    // Registers the included binding as a child of this one, so rebinding and lifecycle handling
    // reach it along with the parent. It runs after the assignment because it is passed the field.
    setContainedBinding(this.includedLayout);
    this.valueText = valueText;
    this.secondaryValueText = secondaryValueText;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.spacerView = spacerView;
    this.headerLayout = headerLayout;
    this.labelText = labelText;
    this.detailText = detailText;
  }

  public abstract void setViewModel(SummaryViewModel viewModel);
}
