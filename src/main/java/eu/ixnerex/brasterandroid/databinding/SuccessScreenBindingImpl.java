/*
 * Builds the success screen binding from an inflated tree. mapBindings fills an eight-slot array
 * with the root and the seven views listed in sViewsWithIds, and the constructor casts those slots
 * into the parent's fields. No variables are bound, so invalidateAll only sets a dirty bit and
 * executeBindings only clears it.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView;

public class SuccessScreenBindingImpl extends SuccessScreenBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the indexes cast in the private constructor. Slot 0 holds the
     * root, so seven ids plus the root give the size 8 used below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.success_screen_container, 1);
        sViewsWithIds.put(R.id.success_icon, 2);
        sViewsWithIds.put(R.id.examination_sending_success_scroll_view, 3);
        sViewsWithIds.put(R.id.main_label, 4);
        sViewsWithIds.put(R.id.success_text, 5);
        sViewsWithIds.put(R.id.button_container, 6);
        sViewsWithIds.put(R.id.success_button, 7);
    }

    /**
     * Every bit is set at start, so the binding reports pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SuccessScreenBindingImpl(
            DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }
    private SuccessScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[6]
                , (ScrollView) bindings[3]
                , (MontserratRegularTextView) bindings[4]
                , (MontserratRegularButton) bindings[7]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[1]
                , (MontserratLightTextView) bindings[5]
                , (RelativeLayout) bindings[0]
                );
        // screenContainer is the root here, so this clears the root's tag from mapping.
        this.screenContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because hasPendingBindings only checks for a nonzero value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
