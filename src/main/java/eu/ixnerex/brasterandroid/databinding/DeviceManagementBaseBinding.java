/*
 * Abstract binding base holding two included bindings, a navigation toolbar and a device list.
 * Each is registered as a contained child, so its rebind requests reach this binding.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DeviceManagementBaseBinding extends ViewDataBinding {

@NonNull
public final ToolbarBinding navigationToolbarLayout;
@NonNull
public final DeviceListBinding selectDeviceLayout;

protected DeviceManagementBaseBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ToolbarBinding navigationToolbarLayout, @NonNull DeviceListBinding selectDeviceLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.navigationToolbarLayout = navigationToolbarLayout;
        setContainedBinding(this.navigationToolbarLayout);
        this.selectDeviceLayout = selectDeviceLayout;
        // Each setContainedBinding call follows its assignment, so it receives the stored child.
        setContainedBinding(this.selectDeviceLayout);
    }
}
