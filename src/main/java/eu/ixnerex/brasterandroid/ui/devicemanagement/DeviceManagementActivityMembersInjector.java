/*
 * Static setters store each dependency straight into a field of a DeviceManagementActivity
 * instance: its list adapter, dialog factory, info panel view model, presenter and toolbar view
 * model. They do no checks and keep no state, so each field is filled only if something calls its
 * setter before the activity uses it.
 */
package eu.ixnerex.brasterandroid.ui.devicemanagement;

import eu.ixnerex.brasterandroid.ui.base.toolbar.ToolbarViewModel;
import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;
import eu.ixnerex.brasterandroid.ui.examination.ObservableStatus;

public final class DeviceManagementActivityMembersInjector {
    public static void injectDeviceAdapter(DeviceManagementActivity instance, DeviceListAdapter deviceAdapter) {
        instance.deviceManagementListAdapter = deviceAdapter;
    }

    public static void injectDialogFactory(DeviceManagementActivity instance, DialogFactory dialogFactory) {
        instance.dialogFactory = dialogFactory;
    }

    public static void injectInfoPanelViewModel(DeviceManagementActivity instance, ObservableStatus infoPanelViewModel) {
        instance.infoPanelViewModel = infoPanelViewModel;
    }

    public static void injectPresenter(DeviceManagementActivity instance, DeviceManagementPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectToolbarViewModel(DeviceManagementActivity instance, ToolbarViewModel toolbarViewModel) {
        instance.toolbarViewModel = toolbarViewModel;
    }
}
