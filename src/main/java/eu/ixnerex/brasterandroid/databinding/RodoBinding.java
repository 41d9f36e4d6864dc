/*
 * Binds the Rodo screen: a text, a button container, a confirmation button and a back button under
 * a ConstraintLayout root, laid out the same way as the patient data screen. mapBindings places
 * the root at slot 0 and the four views at 1 to 4. The private constructor feeds them to
 * RodoBindingBase and keeps the root. The binding observes nothing, so its state is just
 * mDirtyFlags, guarded by this object's lock.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;

public class RodoBinding extends RodoBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot indices for the four ids; slot 0 is implied for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.rodo_text, 1);
        sViewsWithIds.put(R.id.button_container, 2);
        sViewsWithIds.put(R.id.confirmation_button, 3);
        sViewsWithIds.put(R.id.back_button, 4);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * All bits set until invalidateAll in the constructor writes 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public RodoBinding(final androidx.databinding.DataBindingComponent bindingComponent,
                       final View root) {
        // The size of 5 is the root plus the four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    private RodoBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                        final Object[] bindings) {
        // Passed in the order 4, 2, 3, 1, which matches back button, container, confirmation
        // button and text.
        super(bindingComponent, root, 0
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton) bindings[4]
                , (android.widget.LinearLayout) bindings[2]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton) bindings[3]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag so that setRootTag can attach this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass that ends in executeBindings.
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
        // Always false, because nothing is observed.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }

}
