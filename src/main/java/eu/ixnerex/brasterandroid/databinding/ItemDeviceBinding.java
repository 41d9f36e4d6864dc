/*
 * Maps the device list item's views to typed references for ConnectionTypeBaseBinding, which takes
 * six of them. A static table gives each view id a slot. The public constructor asks mapBindings
 * for an array of that size, and the private one casts those slots into the superclass's parameter
 * order. The only state is the dirty flag, read and written under the binding's own lock:
 * invalidateAll sets it and requests a rebind, and executeBindings resets it.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;

/**
 * Binding for the device list item: it maps six views by id and binds no variables, so rebinding
 * only clears the dirty flag.
 */
public class ItemDeviceBinding extends ConnectionTypeBaseBinding {


    /**
     * The item has no included layouts, so mapBindings is given null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // The value for each id is its slot in the array returned by mapBindings; slot 0 is the
        // root, so numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_background, 1);
        sViewsWithIds.put(R.id.view_foreground, 2);
        sViewsWithIds.put(R.id.ixnerex_device_name_layout, 3);
        sViewsWithIds.put(R.id.delete_radio_button, 4);
        sViewsWithIds.put(R.id.ixnerex_device_ssid, 5);
        sViewsWithIds.put(R.id.ixnerex_image, 6);
    }

    /**
     * Guarded by this binding's monitor in every read and write below.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout rootLayout;

    public ItemDeviceBinding(DataBindingComponent bindingComponent, View root) {
        // The count 7 is one root plus the six ids above; it must grow whenever an id is added to
        // the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order, so each cast must
        // match the view type at the slot it reads.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (MontserratLightTextView) bindings[5], (AppCompatImageView) bindings[6], (RadioButton) bindings[4], (RelativeLayout) bindings[1], (ConstraintLayout) bindings[2]);
        // Slot 0 always holds the root view, which this layout inflates as a FrameLayout.
        this.rootLayout = (FrameLayout) bindings[0];
        // Clearing the root's tag before setRootTag keeps a stale layout tag from being read back
        // as binding state.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind as soon as construction ends.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no field change can require a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit, since the layout has no variables or observed fields.
            this.mDirtyFlags = 1L;
        }
        // Called after the lock is released; the flag is already set when the rebind is scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial -1, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views, so a rebind only marks the binding clean and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
