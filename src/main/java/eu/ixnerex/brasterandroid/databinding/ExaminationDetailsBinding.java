/*
 * Holds views of an examination details screen for data binding: a subtitle, an action button,
 * value and label texts, the content layout and the scroll view, all as final fields. It declares
 * no view model. A subclass supplies the views in constructor order.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView;

public abstract class ExaminationDetailsBinding extends ViewDataBinding {
  public final MontserratLightTextView subtitleText;

  public final MontserratRegularButton actionButton;

  public final MontserratRegularTextView valueText;

  public final MontserratLightTextView labelText;

  public final RelativeLayout contentLayout;

  public final ScrollView scrollView;

  /**
   * Parameters arrive by position, so their order must line up with the subclass's casts. A
   * mismatch throws a ClassCastException when the types differ, or silently swaps views when the
   * types match.
   */
  protected ExaminationDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, MontserratLightTextView subtitleText, MontserratRegularButton actionButton,
      MontserratRegularTextView valueText, MontserratLightTextView labelText,
      MontserratRegularButton secondaryActionButton, LinearLayout examinationListItem,
      AppCompatImageView footerIcon, RelativeLayout contentLayout, ScrollView scrollView,
      Guideline separatorLeft, AppCompatImageView backgroundMesh,
      AppCompatImageView closeButton, Guideline separatorRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.valueText = valueText;
    this.labelText = labelText;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
  }
}
