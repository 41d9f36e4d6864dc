/*
 * Concrete binding for a patient row layout with no variables. The constructor maps eight slots,
 * the root at 0 and seven id-mapped child views at 1 to 7, and gives them to the base class, which
 * stores them and also exposes the root as expandedItem. The binding then tracks only a dirty
 * flag: invalidateAll sets it and executeBindings clears it, with no view updates.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView;

public class PatientItemViewBinding extends AbstractPatientItemViewBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Assigns row child ids to slots 1 through 7, leaving slot 0 for the tagged root.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.patient_item_image, 1);
        VIEW_IDS.put(R.id.patient_item, 2);
        VIEW_IDS.put(R.id.patient_item_id, 3);
        VIEW_IDS.put(R.id.patient_item_date_of_birth, 4);
        VIEW_IDS.put(R.id.patient_item_last_examination, 5);
        VIEW_IDS.put(R.id.patient_item_features, 6);
        VIEW_IDS.put(R.id.patient_item_arrow, 7);
    }

    /**
     * Initialised to -1 so hasPendingBindings is true until executeBindings runs once.
     */
    private long dirtyFlags = -1;

    public PatientItemViewBinding(DataBindingComponent component, View view) {
        // 8 is the slot count: the root plus seven id-mapped views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, INCLUDES, VIEW_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private PatientItemViewBinding(DataBindingComponent component, View view, Object[] objectArray) {
        // Slots are taken in the base parameter order: 0 root, 2 item layout, 7 arrow, 1 image.
        // Slots 3 to 6 fill the four text view arguments.
        super(component, view, 0, (ConstraintLayout) objectArray[0], (LinearLayout) objectArray[2],
                (AppCompatImageView) objectArray[7], (MontserratLightTextView) objectArray[4],
                (MontserratLightTextView) objectArray[6], (MontserratRegularTextView) objectArray[3],
                (AppCompatImageView) objectArray[1], (MontserratLightTextView) objectArray[5]);
        // Clears the layout tag on the root, which is slot 0 through the base field. The binding
        // is then attached to the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
