/*
 * Binds a screen whose content layout and content frame host six included layouts: a navigation
 * toolbar, and five screen layouts for device connection, device registration, connection-type
 * choice, USB tutorial and connection success. Each child binding is an observed local field, and
 * a whole-object change from a child sets that child's own dirty bit and requests a rebind.
 * executeBindings clears the flags and runs every child, hasPendingBindings checks this binding
 * and then each child, and invalidateAll cascades to all six.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;

public class DeviceConnectionBinding extends MainScreenBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Eight slots, matching the size passed to mapBindings. Slots 0 and 1 are the two
        // container views, and slots 2 to 7 hold the included bindings.
        includes = new ViewDataBinding.IncludedLayouts(8);
        // The first argument is the parent slot. The toolbar (slot 2) sits inside slot 0, and the
        // five screen layouts (slots 3 to 7) sit inside slot 1.
        includes.setIncludes(0, new String[]{"navigation_toolbar"}, new int[]{2}, new int[]{R.layout.navigation_toolbar});
        includes.setIncludes(1, new String[]{"screen_device_connection_layout", "screen_register_device_layout", "screen_choose_connection_type_layout", "screen_usb_tutorial_layout", "screen_device_connection_success"}, new int[]{3, 4, 5, 6, 7}, new int[]{R.layout.screen_device_connection_layout, R.layout.screen_register_device_layout, R.layout.screen_choose_connection_type_layout, R.layout.screen_usb_tutorial_layout, R.layout.screen_device_connection_success});
        // No view is looked up by id; the two containers and the six includes fill all eight
        // slots.
        viewsWithIds = null;
    }

    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final FrameLayout contentFrame;
    // runtime
    private long dirtyFlags = -1L;

    public DeviceConnectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private DeviceConnectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindingData) {
        // A local field count of 6 gives one observed field per child. The children are passed in
        // the superclass's parameter order (slots 5, 3, 7, 2, 4, 6), so each cast must match the
        // binding its slot holds.
        super(bindingComponent, root, 6, (ChooseConnectionBinding) bindingData[5], (ConnectionStatusBinding) bindingData[3], (ConnectionSuccessBindingImpl) bindingData[7], (ToolbarBinding) bindingData[2], (RegisterDeviceBaseBinding) bindingData[4], (ConnectionTutorialBinding) bindingData[6]);
        this.contentLayout = (LinearLayout) bindingData[0];
        this.contentLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindingData[1];
        this.contentFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the changed object to the binding type for that local field id. Ids
        // outside 0 to 5 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceConnectionSuccess((ConnectionSuccessBindingImpl) object, fieldId);
            case 1 :
                return onChangeNavigationToolbar((ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeChooseConnectionType((ChooseConnectionBinding) object, fieldId);
            case 3 :
                return onChangeUsbTutorial((ConnectionTutorialBinding) object, fieldId);
            case 4 :
                return onChangeDeviceConnectionLayout((ConnectionStatusBinding) object, fieldId);
            case 5 :
                return onChangeRegisterDevice((RegisterDeviceBaseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are zeroed before the children run, so a change reported during the pass sets
            // a fresh bit and stays pending.
            this.dirtyFlags = 0L;
        }
        // The dirty bits are not inspected: every pass hands all six children to
        // executeBindingsOn, in this fixed order.
        ViewDataBinding.executeBindingsOn(this.navigationToolbarLayout);
        ViewDataBinding.executeBindingsOn(this.connectionDeviceLayout);
        ViewDataBinding.executeBindingsOn(this.registerDeviceLayout);
        ViewDataBinding.executeBindingsOn(this.chooseConnectionTypeLayout);
        ViewDataBinding.executeBindingsOn(this.usbTutorialLayout);
        ViewDataBinding.executeBindingsOn(this.connectionSuccessLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Children are queried only when this binding's own flags are 0, and only after the lock
        // is released. The first child with pending work makes the result true.
        if (this.navigationToolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (this.connectionDeviceLayout.hasPendingBindings()) {
            return true;
        }
        if (this.registerDeviceLayout.hasPendingBindings()) {
            return true;
        }
        if (this.chooseConnectionTypeLayout.hasPendingBindings()) {
            return true;
        }
        if (this.usbTutorialLayout.hasPendingBindings()) {
            return true;
        }
        if (this.connectionSuccessLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits 0 to 5 (values 1 to 32) record a change from each child, and bit 6 (64) marks a
            // full invalidation. Assigning 64 drops any child bits set earlier.
            this.dirtyFlags = (1L << 6);
        }
        navigationToolbarLayout.invalidateAll();
        connectionDeviceLayout.invalidateAll();
        registerDeviceLayout.invalidateAll();
        chooseConnectionTypeLayout.invalidateAll();
        usbTutorialLayout.invalidateAll();
        connectionSuccessLayout.invalidateAll();
        requestRebind();
    }

    private boolean onChangeDeviceConnectionSuccess(ConnectionSuccessBindingImpl DeviceConnectionSuccess, int fieldId) {
        // Only fieldId 0 counts. It sets bit 0, so flags of 64 become 65, and returns true so
        // ViewDataBinding requests a rebind. Any other fieldId returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationToolbar(ToolbarBinding NavigationToolbar, int fieldId) {
        // Same rule as above with bit 1: flags of 64 become 66.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChooseConnectionType(ChooseConnectionBinding ChooseConnectionType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUsbTutorial(ConnectionTutorialBinding UsbTutorial, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceConnectionLayout(ConnectionStatusBinding DeviceConnectionLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 4 (16) belongs to the connection status child. For example, with bit 1
                // already set, 66 becomes 82.
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterDevice(RegisterDeviceBaseBinding RegisterDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }
}
