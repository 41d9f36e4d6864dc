/*
 * Holds six child bindings for the main screen's included layouts: connection type choice,
 * connection status, examination details, toolbar, device registration and connection tutorial.
 * Each child is stored in a public final field and then registered with setContainedBinding. That
 * call makes this binding the child's container, so the child's rebind requests are routed through
 * this parent instead of being scheduled on their own. The only work here is this wiring; the
 * constructor forwards the component, root and field count to ViewDataBinding first.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MainScreenBindingBase extends ViewDataBinding{
    public final ChooseConnectionBinding chooseConnectionTypeLayout;
    public final ConnectionStatusBinding connectionDeviceLayout;
    public final ExaminationDetailsBinding connectionSuccessLayout;
    public final ToolbarBinding navigationToolbarLayout;
    public final RegisterDeviceBaseBinding registerDeviceLayout;
    public final ConnectionTutorialBinding usbTutorialLayout;

    protected MainScreenBindingBase(final Object bindingComponent,
                                    final View root, final int localFieldCount
                                    , final ChooseConnectionBinding chooseConnectionTypeLayout
                                    , final ConnectionStatusBinding connectionDeviceLayout
                                    , final ExaminationDetailsBinding connectionSuccessLayout
                                    , final ToolbarBinding navigationToolbarLayout
                                    , final RegisterDeviceBaseBinding registerDeviceLayout
                                    , final ConnectionTutorialBinding usbTutorialLayout
    ) {
        // Runs first, so the ViewDataBinding state exists before any child is linked to it.
        super(bindingComponent, root, localFieldCount);
        this.chooseConnectionTypeLayout = chooseConnectionTypeLayout;
        // Without this link the child would schedule its own rebinds apart from this binding's
        // pass; the same pairing of assignment and registration repeats for each of the six
        // children below.
        setContainedBinding(this.chooseConnectionTypeLayout);
        this.connectionDeviceLayout = connectionDeviceLayout;
        setContainedBinding(this.connectionDeviceLayout);
        this.connectionSuccessLayout = connectionSuccessLayout;
        setContainedBinding(this.connectionSuccessLayout);
        this.navigationToolbarLayout = navigationToolbarLayout;
        setContainedBinding(this.navigationToolbarLayout);
        this.registerDeviceLayout = registerDeviceLayout;
        setContainedBinding(this.registerDeviceLayout);
        this.usbTutorialLayout = usbTutorialLayout;
        setContainedBinding(this.usbTutorialLayout);
    }

}
