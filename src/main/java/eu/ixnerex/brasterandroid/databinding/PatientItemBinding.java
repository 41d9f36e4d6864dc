/*
 * Concrete binding for a patient list row that has no variables. The constructor resolves eight
 * slots, the root at 0 and seven id-mapped child views at 1 to 7, and passes them to the base
 * class, which stores the row's views. Afterwards the binding only tracks a dirty flag, which
 * invalidateAll sets and executeBindings clears without changing any view.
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

public class PatientItemBinding extends AbstractPatientItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each row child id to a slot from 1 to 7. Slot 0 is the tagged root.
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
     * -1 has every bit set, so a pending rebind is reported until the first executeBindings.
     */
    private long dirtyFlags = -1;

    public PatientItemBinding(DataBindingComponent component, View view) {
        // 8 slots: the root plus the seven ids above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, INCLUDES, VIEW_IDS));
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The row observes no fields, so changes are never recorded.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private PatientItemBinding(DataBindingComponent component, View view, Object[] objectArray) {
        // Arguments are picked by slot in the base parameter order: 0 root, 2 item layout, 7
        // arrow, 1 image. Slots 3 to 6 supply the four text view arguments.
        super(component, view, 0, (ConstraintLayout) objectArray[0], (LinearLayout) objectArray[2],
                (AppCompatImageView) objectArray[7], (MontserratLightTextView) objectArray[4],
                (MontserratLightTextView) objectArray[6], (MontserratRegularTextView) objectArray[3],
                (AppCompatImageView) objectArray[1], (MontserratLightTextView) objectArray[5]);
        // rootLayout is the base field filled from slot 0, so this clears the root's own layout
        // tag before the binding is attached to it.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
