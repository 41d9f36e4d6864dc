/*
 * Gives a header-and-content screen typed access to two text views; the constructor also receives
 * a button and a container but stores neither. The header parameter fills headerText and the
 * content parameter fills contentText, whichever views the subclass passes in those positions.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView;

public abstract class HeaderContentScreenBaseBinding extends ViewDataBinding {
  @NonNull
  public final MontserratRegularTextView headerText;

  @NonNull
  public final MontserratLightTextView contentText;

  protected HeaderContentScreenBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MontserratRegularButton button, MontserratRegularTextView header,
      MontserratLightTextView content, ConstraintLayout mainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = header;
    this.contentText = content;
  }
}
