/*
 * Exposes a loading item's circular progress indicator and its reload icon, which is typed only as
 * a plain View. The subclass supplies both views.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import at.grabner.circleprogress.CircleProgressView;

public abstract class ItemLoadingBaseBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgressView progressIndicator;

  @NonNull
  public final View reloadIcon;

  protected ItemLoadingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressView progressIndicator, View reloadIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressIndicator = progressIndicator;
    this.reloadIcon = reloadIcon;
  }
}
