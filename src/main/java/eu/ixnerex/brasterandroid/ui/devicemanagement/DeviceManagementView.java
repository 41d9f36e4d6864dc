/*
 * Callbacks that DeviceManagementPresenter drives on the main thread: setLoading for an empty
 * list, showDevices for a non-empty one, and showError on failure. animated is false on the first
 * load only.
 */
package eu.ixnerex.brasterandroid.ui.devicemanagement;

import eu.ixnerex.brasterandroid.credentials.IxnerexCredentials;
import eu.ixnerex.brasterandroid.ui.base2.MobileDataView;

import java.util.List;

/**
 * View contract of the device management screen, as DeviceManagementActivity implements it.
 */
public interface DeviceManagementView extends MobileDataView {
    void setLoading(boolean animated);

    void showDevices(List<IxnerexCredentials> deviceList, boolean animated);

    void showError();
}
