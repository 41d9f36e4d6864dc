/*
 * Binds a question layout with two number pickers, in slots 3 and 4, under a ConstraintLayout
 * root. mapBindings fills a seven-slot array. The private constructor casts the slots, passes them
 * to DeviceRegistrationBaseBinding, and then calls invalidateAll to mark the binding dirty and
 * request a rebind. mDirtyFlags is the only state, and it is read and written under the binding's
 * own lock.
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

public class BmiTotalPickerBinding extends DeviceRegistrationBaseBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // total_number_picker lands in slot 3 and decimal_number_picker in slot 4. These slot
        // numbers decide which cast view reaches which base constructor parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fake_curved_shadow_view, 1);
        sViewsWithIds.put(R.id.question_text, 2);
        sViewsWithIds.put(R.id.total_number_picker, 3);
        sViewsWithIds.put(R.id.decimal_number_picker, 4);
        sViewsWithIds.put(R.id.button_container, 5);
        sViewsWithIds.put(R.id.bmi_next_button, 6);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public BmiTotalPickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BmiTotalPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 4 (decimal
        // picker) is passed before slot 1, and slot 3 (total picker) comes last.
        super(bindingComponent, root, 0, (MontserratRegularButton) bindings[6], (FrameLayout) bindings[5], (NumberPickerView) bindings[4], (View) bindings[1], (MontserratLightTextView) bindings[2], (NumberPickerView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered (local field count 0), so no change notice can make
        // this binding dirty.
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
            // Clearing the flag is the whole rebind, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
