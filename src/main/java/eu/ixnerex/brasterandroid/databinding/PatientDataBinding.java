/*
 * Binds the patient data screen: a personal data text, a button container, a confirmation button
 * and a back button under a ConstraintLayout root. mapBindings puts the root at slot 0 and the
 * four mapped views at slots 1 to 4. The private constructor casts these for
 * PatientDataBindingBase, keeps the root, clears its tag and registers the binding with
 * setRootTag. mDirtyFlags is the only mutable state, and every method that touches it does so
 * under this object's lock.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;

public class PatientDataBinding extends PatientDataBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Filled once by the static block and shared by all instances.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.patient_personal_data_text, 1);
        sViewsWithIds.put(R.id.button_container, 2);
        sViewsWithIds.put(R.id.confirmation_button, 3);
        sViewsWithIds.put(R.id.back_button, 4);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with all bits set, so the object counts as pending from the moment it exists.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public PatientDataBinding(final androidx.databinding.DataBindingComponent bindingComponent,
                              final View root) {
        // The size of 5 is the root plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    private PatientDataBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                               final Object[] bindings) {
        // In the base's parameter order the back button comes first (slot 4) and the text last
        // (slot 1).
        super(bindingComponent, root, 0
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton) bindings[4]
                , (android.widget.LinearLayout) bindings[2]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton) bindings[3]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This is the last step, so the first rebind is requested only after every view is in
        // place.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields exist here, so this never triggers a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zero makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

}
