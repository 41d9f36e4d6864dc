/*
 * Binds a unit list item made of two light text views under a ConstraintLayout root. mapBindings
 * fills a three-slot array, and the private constructor passes the two text views to
 * ScreenTitlesBaseBinding and calls invalidateAll. Because nothing is observed, later rebinds only
 * clear mDirtyFlags.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;

public class UnitItemBinding extends ScreenTitlesBaseBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // unit_item_text takes slot 1 and unit_unsent_count takes slot 2, with slot 0 reserved for
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.unit_item_text, 1);
        sViewsWithIds.put(R.id.unit_unsent_count, 2);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public UnitItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private UnitItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed before slot 2, in the same order as the ids above.
        super(bindingComponent, root, 0, (MontserratLightTextView) bindings[1], (MontserratLightTextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no values to set, clearing the flag completes the rebind and makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
