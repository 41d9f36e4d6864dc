/*
 * Collects the confirmation layout's thirteen views through mapBindings: the root plus the twelve
 * ids in VIEW_IDS. It then passes them to the base constructor. No observable data is bound, so
 * the binding cycle only moves a single dirty flag between pending and clear.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;

public class ExaminationConfirmationBinding extends ExaminationConfirmationBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEW_IDS;

  static {
    INCLUDES = null;
    // The private constructor reads back each slot from 1 to 12; for example, patient_id at 5
    // becomes the patientId field. The 13 passed to mapBindings covers these slots plus the root
    // at 0.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.top_image_guidline, 1);
    VIEW_IDS.put(R.id.bottom_image_guidline, 2);
    VIEW_IDS.put(R.id.image_patient, 3);
    VIEW_IDS.put(R.id.patient_info_container, 4);
    VIEW_IDS.put(R.id.patient_id, 5);
    VIEW_IDS.put(R.id.patient_date_of_birth, 6);
    VIEW_IDS.put(R.id.is_test_examination_container, 7);
    VIEW_IDS.put(R.id.test_examination_radio_button, 8);
    VIEW_IDS.put(R.id.test_text, 9);
    VIEW_IDS.put(R.id.test_image, 10);
    VIEW_IDS.put(R.id.button_container, 11);
    VIEW_IDS.put(R.id.send_examination_button, 12);
  }

  /**
   * -1 marks every bit as pending until the first executeBindings.
   */
  private long dirtyFlags = -1L;

  public ExaminationConfirmationBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 13, INCLUDES, VIEW_IDS));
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
    // Setting the flag to 1 first makes hasPendingBindings return true while the requested rebind
    // is outstanding.
    requestRebind();
  }

  private ExaminationConfirmationBinding(@Nullable DataBindingComponent component, @NonNull View root,
      Object[] bindings) {
    super(component, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (android.widget.LinearLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[7]
        , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView) bindings[6]
        , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton) bindings[12]
        , (android.widget.RadioButton) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        );
    // Slot 0 was passed as rootLayout, so the base field is already set here. The constructor ends
    // with invalidateAll so that the first pass is scheduled.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
