/*
 * Finds the header-and-content layout's views through mapBindings, using five slots with the root
 * at 0. It passes slots 4, 3, 2 and 1 to the base constructor as button, header, content and
 * container. No expressions are bound, so the cycle only flips one dirty flag.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;

public class HeaderContentScreenBinding extends HeaderContentScreenBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEW_IDS;

  static {
    INCLUDES = null;
    VIEW_IDS = new SparseIntArray();
    // These slot numbers decide which view each base parameter receives, because the private
    // constructor reads them back by index.
    VIEW_IDS.put(R.id.main_container, 1);
    VIEW_IDS.put(R.id.header, 2);
    VIEW_IDS.put(R.id.content, 3);
    VIEW_IDS.put(R.id.button, 4);
  }

  /**
   * -1 means pending until executeBindings sets 0; invalidateAll sets 1.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final RelativeLayout rootLayout;

  public HeaderContentScreenBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 5, INCLUDES, VIEW_IDS));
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
      dirtyFlags = 1;
    }
    requestRebind();
  }

  private HeaderContentScreenBinding(@Nullable DataBindingComponent component, @NonNull View root,
      Object[] bindings) {
    super(component, root, 0
        , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton) bindings[4]
        , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView) bindings[3]
        , (eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // The root RelativeLayout's tag is cleared after mapping, and the binding is then stored on
    // root before the first rebind is requested.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
