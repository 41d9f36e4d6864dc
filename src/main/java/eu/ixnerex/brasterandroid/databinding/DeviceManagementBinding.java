/*
 * Binds a screen whose content layout includes a navigation toolbar and whose overlay frame
 * includes a device-selection layout. The two child bindings are observed as local fields 0 and 1,
 * and a whole-object change from either sets its dirty bit and triggers a rebind. executeBindings
 * then clears the flags and runs the toolbar's bindings, then the list's.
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

public class DeviceManagementBinding extends DeviceManagementBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Four slots: 0 is the content layout and 1 the overlay frame. The first argument names
        // the parent slot, so the toolbar (slot 2) sits in slot 0 and the select-device layout
        // (slot 3) sits in slot 1.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"navigation_toolbar"}, new int[]{2}, new int[]{R.layout.navigation_toolbar});
        includes.setIncludes(1, new String[]{"device_management_select_device_layout"}, new int[]{3}, new int[]{R.layout.device_management_select_device_layout});
        viewsWithIds = null;
    }

    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final FrameLayout overlayFrame;
    // runtime
    private long dirtyFlags = -1L;

    public DeviceManagementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private DeviceManagementBinding(DataBindingComponent bindingComponent, View root, Object[] bindingData) {
        // A local field count of 2 gives one observed field per child: id 0 is the device list and
        // id 1 is the toolbar.
        super(bindingComponent, root, 2, (ToolbarBinding) bindingData[2], (DeviceListBinding) bindingData[3]);
        this.contentLayout = (LinearLayout) bindingData[0];
        this.contentLayout.setTag(null);
        this.overlayFrame = (FrameLayout) bindingData[1];
        this.overlayFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceManagementSelectDevice((DeviceListBinding) object, fieldId);
            case 1 :
                return onChangeNavigationToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs after the flags are cleared, so a change reported during the pass leaves a new bit
        // pending.
        ViewDataBinding.executeBindingsOn(this.navigationToolbarLayout);
        ViewDataBinding.executeBindingsOn(this.selectDeviceLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Children are asked only when this binding's own flags are 0, outside the lock. Either
        // one with pending work makes the result true.
        if (this.navigationToolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (this.selectDeviceLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 (1) marks a device-list change, bit 1 (2) a toolbar change and bit 2 (4) a
            // full invalidation. Assigning 4 drops earlier child bits, and a toolbar change
            // afterwards gives 4 | 2 = 6.
            this.dirtyFlags = (1L << 2);
        }
        navigationToolbarLayout.invalidateAll();
        selectDeviceLayout.invalidateAll();
        requestRebind();
    }

    private boolean onChangeDeviceManagementSelectDevice(DeviceListBinding DeviceManagementSelectDevice, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which lets ViewDataBinding request a
        // rebind. Other field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationToolbar(ToolbarBinding NavigationToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
}
