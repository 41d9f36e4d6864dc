/*
 * Binds the views of a number-picker question layout whose root is a ConstraintLayout. The public
 * constructor has mapBindings gather the root and five id-tagged views into an array. The private
 * constructor passes those views to NumberPickerBaseBinding and ends by calling invalidateAll. No
 * fields are observed, so mDirtyFlags is the only state: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton;

public class BmiNumberPickerBinding extends NumberPickerBaseBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Each value is the array slot that mapBindings fills with the view of that id. Slot 0
        // holds the root, so these five ids use slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fake_curved_shadow_view, 1);
        sViewsWithIds.put(R.id.question_text, 2);
        sViewsWithIds.put(R.id.number_picker, 3);
        sViewsWithIds.put(R.id.button_container, 4);
        sViewsWithIds.put(R.id.bmi_next_button, 5);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public BmiNumberPickerBinding(DataBindingComponent bindingComponent, View root) {
        // Size 6 is the root slot plus the five ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BmiNumberPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MontserratRegularButton) bindings[5], (FrameLayout) bindings[4], (View) bindings[1], (NumberPickerView) bindings[3], (MontserratLightTextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the tag that mapping used to find the root, then setRootTag ties this binding to
        // the root view.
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
            // No view values are set here, so a rebind only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
}
