package eu.ixnerex.brasterandroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the main screen, which is composed of included layouts. Each one has its own binding,
 * held here as a field.
 */
public abstract class MainScreenBindingBase extends ViewDataBinding{
    public final ChooseConnectionBinding chooseConnection;
    public final ConnectionStatusBinding connectionStatus;
    public final ExaminationDetailsBinding examinationDetails;
    public final ToolbarBinding toolbar;
    public final RegisterDeviceBinding registerDevice;
    public final ConnectionTutorialBinding connectionTutorial;

    protected MainScreenBindingBase(final Object bindingComponent,
                                    final View root, final int localFieldCount
                                    , final ChooseConnectionBinding chooseConnection
                                    , final ConnectionStatusBinding connectionStatus
                                    , final ExaminationDetailsBinding examinationDetails
                                    , final ToolbarBinding toolbar
                                    , final RegisterDeviceBinding registerDevice
                                    , final ConnectionTutorialBinding connectionTutorial
    ) {
        super(bindingComponent, root, localFieldCount);
        this.chooseConnection = chooseConnection;
        // Registering each included binding links it to this parent, so rebinding the parent can
        // also reach it. Every included binding must be registered right after it is assigned.
        setContainedBinding(this.chooseConnection);
        this.connectionStatus = connectionStatus;
        setContainedBinding(this.connectionStatus);
        this.examinationDetails = examinationDetails;
        setContainedBinding(this.examinationDetails);
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
        this.registerDevice = registerDevice;
        setContainedBinding(this.registerDevice);
        this.connectionTutorial = connectionTutorial;
        setContainedBinding(this.connectionTutorial);
    }

}
