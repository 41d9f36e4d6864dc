/*
 * Exposes a dialog layout's title text, content text and root container to code that fills them
 * in. The subclass supplies all four views; the button is accepted but not stored, so it is
 * reached only through the view tree.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton;

public abstract class DialogBaseBinding extends ViewDataBinding {
  @NonNull
  public final MontserratLightTextView dialogContent;

  @NonNull
  public final MontserratLightTextView dialogTitle;

  @NonNull
  public final RelativeLayout rootLayout;

  protected DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MontserratRegularButton button, MontserratLightTextView dialogContent,
      MontserratLightTextView dialogTitle, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.rootLayout = rootLayout;
  }
}
