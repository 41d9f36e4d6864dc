/*
 * Binds the create-patient form layout to the fields of its base class. The public constructor has
 * mapBindings collect the layout's views into a ten-slot array, with VIEW_IDS placing each id at a
 * fixed index and the root at index 0. The private constructor then casts each slot to its widget
 * type. The layout has no bound expressions or observed fields, so a rebind only clears a dirty
 * flag.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;

public class CreatePatientFormBinding extends CreatePatientFormBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEW_IDS;

  static {
    INCLUDES = null;
    // The private constructor reads these slot numbers back by index. The size 10 passed to
    // mapBindings is the highest slot, 9, plus one for the root.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.top_image_guidline, 1);
    VIEW_IDS.put(R.id.bottom_image_guidline, 2);
    VIEW_IDS.put(R.id.image_patient, 3);
    VIEW_IDS.put(R.id.external_patient_id, 4);
    VIEW_IDS.put(R.id.date_of_birth, 5);
    VIEW_IDS.put(R.id.document_language, 6);
    VIEW_IDS.put(R.id.button_container, 7);
    VIEW_IDS.put(R.id.create_patient_progress, 8);
    VIEW_IDS.put(R.id.create_patient_button, 9);
  }

  /**
   * Starts at -1, so every bit is set and hasPendingBindings reports true until the first
   * executeBindings. invalidateAll sets it to 1 and executeBindings sets it to 0.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public CreatePatientFormBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 10, INCLUDES, VIEW_IDS));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable objects are registered (the local field count is 0), so a change is never
    // handled.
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

  private CreatePatientFormBinding(@Nullable DataBindingComponent component, @NonNull View root,
      Object[] bindings) {
    super(component, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (android.widget.LinearLayout) bindings[7]
        , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton) bindings[9]
        , (at.grabner.circleprogress.CircleProgressView) bindings[8]
        , (eu.ixnerex.brasterandroid.ui.fonts.MontserratMaterialEditText) bindings[5]
        , (eu.ixnerex.brasterandroid.ui.fonts.MontserratMaterialEditText) bindings[6]
        , (eu.ixnerex.brasterandroid.ui.fonts.MontserratMaterialEditText) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        );
    // Slot 0 is the root ConstraintLayout. Its tag is cleared and setRootTag stores this binding
    // on root, and then invalidateAll schedules the first pass.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
