/*
 * Maps the dialog layout's views into a four-slot array and hands them to the base class: the root
 * is at 0, and the title, content and button are at 1 to 3 by VIEW_IDS. With no bound expressions,
 * executeBindings only resets the dirty flag.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;

public class DialogBinding extends DialogBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEW_IDS;

  static {
    INCLUDES = null;
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.dialog_title, 1);
    VIEW_IDS.put(R.id.dialog_content, 2);
    VIEW_IDS.put(R.id.button, 3);
  }

  /**
   * All bits are set at the start, so a pass counts as pending until executeBindings sets this to
   * zero.
   */
  private long dirtyFlags = -1L;

  public DialogBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 4, INCLUDES, VIEW_IDS));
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

  private DialogBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
    super(component, root, 0
        , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton) bindings[3]
        , (eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView) bindings[2]
        , (eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        );
    // rootLayout is the base-class field that the super call fills from slot 0, so it can be used
    // only after that call. Its tag is cleared and the binding is stored on root before the first
    // rebind is requested.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
