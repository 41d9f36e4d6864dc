/*
 * Binds the success-screen layout, which has no data variables, to SuccessScreenBinding2. The
 * constructor collects the root and seven ID-mapped views into an eight-slot array and passes them
 * in the base constructor's order; the base keeps slots 7, 0 and 5. With no observed fields, the
 * dirty flag holds only the invalidate bit and executeBindings just clears it.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;

public class SuccessScreenBindingImpl2 extends SuccessScreenBinding2 {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slot 0 is left for the tagged root RelativeLayout and the IDs fill slots 1 to 7, hence the
     * array size of 8 below.
     */
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.success_screen_container, 1);
        VIEW_IDS.put(R.id.success_icon, 2);
        VIEW_IDS.put(R.id.scroll_view, 3);
        VIEW_IDS.put(R.id.main_label, 4);
        VIEW_IDS.put(R.id.success_text, 5);
        VIEW_IDS.put(R.id.button_container, 6);
        VIEW_IDS.put(R.id.continue_button, 7);
    }
    private long dirtyFlags = -1L;

    public SuccessScreenBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }
    private SuccessScreenBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor: slot 4 goes to the mainLabel
        // parameter and slot 5 to successText, and the base stores slot 5 in its mainLabel field.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[6]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton) bindings[7]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView) bindings[4]
                , (android.widget.ScrollView) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView) bindings[5]
        );
        // Frees the root container's binding tag, then attaches this binding to the root view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no field slots, so nothing can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole pass; hasPendingBindings then returns false until
            // invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
}
