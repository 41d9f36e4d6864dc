/*
 * Concrete binding for the contraindication layout, which has no variables or observables to bind.
 * The constructor maps the inflated views into an array indexed by binding slot. It hands the
 * named views to the abstract base and clears the binding tags on the two tagged layouts. After
 * that, the dirty flag only records whether a requested rebind is still pending. executeBindings
 * clears the flag without touching any view.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;

public class ContraindicationBinding extends AbstractContraindicationBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 8 are found by view id; slots 0 and 1 are absent from this map and are read by
    // the constructor as the root constraint layout and the inner linear layout.
    sViewsWithIds.put(R.id.start_guideline, 2);
    sViewsWithIds.put(R.id.end_guideline, 3);
    sViewsWithIds.put(R.id.logo_image, 4);
    sViewsWithIds.put(R.id.contraindication_scroll, 5);
    sViewsWithIds.put(R.id.button_container, 6);
    sViewsWithIds.put(R.id.confirmation_button, 7);
    sViewsWithIds.put(R.id.back_button, 8);
  }

  private final LinearLayout contentLayout;

  private final ConstraintLayout rootConstraintLayout;

  private long dirtyFlags = -1;

  public ContraindicationBinding(DataBindingComponent bindingComponent, View root) {
    // 9 is the size of the slot array and must exceed the highest slot index, 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ContraindicationBinding(DataBindingComponent component,
                                  View root, Object[] bindings) {
    // Zero observable slots, because nothing in this layout is registered for change callbacks.
    super(component, root, 0
            , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton) bindings[7]
            , (android.widget.ScrollView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
    );
    this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the binding marker tag set on the view at inflation.
    this.rootConstraintLayout.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag; hasPendingBindings reports true until executeBindings resets the
      // word to 0.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
