/*
 * Concrete binding for the connection choice layout, with no bound variables of its own. It maps
 * the inflated view tree into seven slots and hands them to the base constructor. It then passes
 * each binding pass, pending check and invalidation on to the two included circle-button bindings.
 * Changes reported by those children arrive through onFieldChange and set a dirty bit;
 * executeBindings clears the bits and runs the children's bindings.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;

public class ChooseConnectionBindingImpl extends ChooseConnectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root. Its two includes fill slots 1 (Wi-Fi) and 2 (USB), and the ID table
        // below fills slots 3 to 6, seven slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
                0, new String[] {"global_connect_by_wifi_circle_button_layout", "global_connect_by_usb_circle_button_layout"},
                new int[] {1, 2},
                new int[] {R.layout.global_connect_by_wifi_circle_button_layout, R.layout.global_connect_by_usb_circle_button_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_container, 3);
        sViewsWithIds.put(R.id.choose_connection_turn_on_text, 4);
        sViewsWithIds.put(R.id.choose_connection_text, 5);
        sViewsWithIds.put(R.id.usb_host_not_supported, 6);
    }

    // one bit per observed field, the highest bit forces a full rebind
    private long mDirtyFlags = -1L;

    public ChooseConnectionBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a seven-entry array from the include and ID tables,
        // binding each include as its own child binding; the private constructor then casts the
        // entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 (USB) and 1 (Wi-Fi) match the count of 2 passed to super; any other id
        // reports no change.
        switch(localFieldId) {
            case 0 :
                return onChangeUsbCircleButton((eu.ixnerex.brasterandroid.databinding.ImageBindingBase) object, fieldId);
            case 1 :
                return onChangeWifiCircleButton((eu.ixnerex.brasterandroid.databinding.LauncherImageBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUsbCircleButton(eu.ixnerex.brasterandroid.databinding.ImageBindingBase UsbCircleButton, int fieldId) {
        // Only fieldId 0, the whole-object change notice, sets bit 0x1 and returns true to request
        // a rebind. Other property ids return false. The Wi-Fi handler below follows the same rule
        // with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWifiCircleButton(eu.ixnerex.brasterandroid.databinding.LauncherImageBindingBase WifiCircleButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and reset under the lock. A change reported during the pass therefore
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.wifiCircleButton);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.usbCircleButton);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (wifiCircleButton.hasPendingBindings()) {
            return true;
        }
        if (usbCircleButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4, rather than OR-ing it in, replaces any field bits with the single
                // full-rebind bit. The children are invalidated as well, since this binding has
                // nothing of its own to refresh.
                mDirtyFlags = 0x4L;
        }
        wifiCircleButton.invalidateAll();
        usbCircleButton.invalidateAll();
        requestRebind();
    }

    private ChooseConnectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView) bindings[5]
            , (eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView) bindings[4]
            , (eu.ixnerex.brasterandroid.databinding.ImageBindingBase) bindings[2]
            , (eu.ixnerex.brasterandroid.databinding.LauncherImageBindingBase) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView) bindings[6]
            );
        this.textContainer.setTag(null);
        setRootTag(root);
        // This call runs last because it dereferences both child fields, which super has only just
        // set. It turns the initial -1 flags into 0x4 and schedules the first pass.
        invalidateAll();
    }

}
