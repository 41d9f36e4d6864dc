/*
 * Binds the loading item layout to its base fields through a three-slot mapBindings array. The
 * layout is a FrameLayout root with a reload icon at slot 1 and a progress indicator at slot 2.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;

public class ItemLoadingBinding extends ItemLoadingBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEW_IDS;

  static {
    INCLUDES = null;
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.item_loading_reload_icon, 1);
    VIEW_IDS.put(R.id.item_loading_progress, 2);
  }

  /**
   * -1 keeps a pass pending until the first executeBindings.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final FrameLayout rootLayout;

  public ItemLoadingBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 3, INCLUDES, VIEW_IDS));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is bound (the local field count is 0), so a change is never handled.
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
      dirtyFlags = 1;
    }
    requestRebind();
  }

  private ItemLoadingBinding(@Nullable DataBindingComponent component, @NonNull View root,
      Object[] bindings) {
    // The base constructor takes the progress view first, so slot 2 comes before slot 1 here.
    super(component, root, 0
        , (at.grabner.circleprogress.CircleProgressView) bindings[2]
        , (android.view.View) bindings[1]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // Clears the root's tag, attaches this binding to root, then schedules the first pass.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
