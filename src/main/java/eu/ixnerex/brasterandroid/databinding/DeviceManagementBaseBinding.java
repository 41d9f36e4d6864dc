package eu.ixnerex.brasterandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for device management, holding the toolbar and device list child bindings.
 */
public abstract class DeviceManagementBaseBinding extends ViewDataBinding {

@NonNull
public final ToolbarBinding toolbar;
@NonNull
public final DeviceListBinding selectDevice;

protected DeviceManagementBaseBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ToolbarBinding toolbar, @NonNull DeviceListBinding selectDevice
        ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        // Registers each child as contained so its lifecycle follows this binding.
        setContainedBinding(this.toolbar);
        this.selectDevice = selectDevice;
        setContainedBinding(this.selectDevice);
    }
}
