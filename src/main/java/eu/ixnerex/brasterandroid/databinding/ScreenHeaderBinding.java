/*
 * Binds a header layout with one text view to the SimpleTextBinding base. The root LinearLayout is
 * slot 0 of a two-slot array, and the text view is slot 1 from VIEW_IDS. There are no bound
 * expressions, so the cycle only sets and clears one dirty flag.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;

public class ScreenHeaderBinding extends SimpleTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.header_text, 1);
  }

  private long dirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  public ScreenHeaderBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 2, INCLUDES, VIEW_IDS));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 1 before requestRebind keeps hasPendingBindings true until the scheduled
      // executeBindings resets it to 0.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  private ScreenHeaderBinding(@Nullable DataBindingComponent component, @NonNull View root,
      Object[] bindings) {
    super(component, root, 0
        , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
