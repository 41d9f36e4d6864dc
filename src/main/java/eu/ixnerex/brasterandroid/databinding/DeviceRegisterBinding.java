/*
 * Binds a device registration form whose root is a RelativeLayout. mapBindings collects the root
 * and seven id-tagged views into an eight-slot array, and the private constructor hands the views
 * to RegisterDeviceBaseBinding. The constructor then calls invalidateAll, which schedules the
 * first rebind. No observable fields are tracked, so mDirtyFlags, guarded by the binding's lock,
 * is the only state the methods share.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.fonts.MontserraLightCheckBox;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratMaterialEditText;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView;

public class DeviceRegisterBinding extends RegisterDeviceBaseBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Values are slots in the bindings array, with slot 0 reserved for the root. For example,
        // the ssid input sits in slot 3 and the password input in slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_text, 1);
        sViewsWithIds.put(R.id.input_container, 2);
        sViewsWithIds.put(R.id.device_ssid_input, 3);
        sViewsWithIds.put(R.id.device_password_input, 4);
        sViewsWithIds.put(R.id.device_show_password_checkbox, 5);
        sViewsWithIds.put(R.id.button_container, 6);
        sViewsWithIds.put(R.id.start_register_button, 7);
    }

    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public DeviceRegisterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DeviceRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's parameter order differs from slot order: slot 6
        // (button_container) goes first, slot 4 (password) comes before slot 3 (ssid), and slot 7
        // (start_register_button) is last.
        super(bindingComponent, root, 0, (LinearLayout) bindings[6], (MontserratMaterialEditText) bindings[4], (MontserraLightCheckBox) bindings[5], (MontserratMaterialEditText) bindings[3], (MontserratRegularTextView) bindings[1], (LinearLayout) bindings[2], (MontserratRegularButton) bindings[7]);
        this.rootLayout = (RelativeLayout) bindings[0];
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
            // Any nonzero value counts as pending. The initial -1 is replaced by 1 here during
            // construction.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings runs, since only that method
            // resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
