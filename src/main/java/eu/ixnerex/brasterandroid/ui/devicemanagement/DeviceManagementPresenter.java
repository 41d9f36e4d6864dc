/*
 * Presenter of the device management screen. attachView sets the view and starts loading
 * credentials on the io scheduler, then delivers them on the main thread as an empty panel, a
 * device list or an error. Selecting a device stores its SSID and finishes the screen. Registering
 * or unregistering devices is handed to the navigator's connection screen, and onDestroy drops the
 * pending load.
 */
package eu.ixnerex.brasterandroid.ui.devicemanagement;

import eu.ixnerex.brasterandroid.credentials.DeviceCredentialsStore;
import eu.ixnerex.brasterandroid.credentials.IxnerexCredentials;
import eu.ixnerex.brasterandroid.profile.selectedbraster.SelectedIxnerexRepository;
import eu.ixnerex.brasterandroid.ui.base2.BaseMobileDataPresenter;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Presenter of the device management screen: lists the registered devices, stores the selected
 * one, and sends devices to be unregistered (or a new one to be registered) to the connection
 * screen.
 */
public class DeviceManagementPresenter extends BaseMobileDataPresenter<DeviceManagementView> {
    private final DeviceManagementNavigator navigator;
    private final DeviceCredentialsStore deviceCredentialsStore;
    private final SelectedIxnerexRepository selectedIxnerexRepository;
    private final Scheduler ioScheduler;
    private final Scheduler mainThreadScheduler;
    /**
     * Holds every load started by showInitInfo; onDestroy clears it so no result reaches a view
     * that is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /** The first load is shown without animation, later reloads are animated. */
    private boolean loaded;

    public DeviceManagementPresenter(DeviceManagementNavigator navigator, DeviceCredentialsStore deviceCredentialsStore,
                                     SelectedIxnerexRepository selectedIxnerexRepository, Scheduler ioScheduler,
                                     Scheduler mainThreadScheduler) {
        this.navigator = navigator;
        this.deviceCredentialsStore = deviceCredentialsStore;
        this.selectedIxnerexRepository = selectedIxnerexRepository;
        this.ioScheduler = ioScheduler;
        this.mainThreadScheduler = mainThreadScheduler;
    }

    /**
     * This override supplies the main thread scheduler.
     */
    @Override
    protected Scheduler retryMobileData() {
        return mainThreadScheduler;
    }

    public final void attachView(DeviceManagementView view) {
        // The view is set before loading starts, because the load's callbacks read getView().
        setView(view);
        showInitInfo();
    }

    /**
     * Loads the registered devices; with none, the view's setLoading shows its empty list panel.
     */
    public final void showInitInfo() {
        // Captured before the flag is set, so the first call passes false and every later call,
        // such as a retry, passes true.
        final boolean animated = loaded;
        loaded = true;
        disposables.add(deviceCredentialsStore.getAll()
                .defaultIfEmpty(Collections.<IxnerexCredentials>emptyList())
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(devices -> {
                            if (devices.isEmpty()) {
                                getView().setLoading(animated);
                            } else {
                                getView().showDevices(devices, animated);
                            }
                        },
                        error -> getView().showError()));
    }

    /**
     * A retry is simply a reload, and it is animated because loaded is already true by then.
     */
    public final void createRetryFunction() {
        showInitInfo();
    }

    public final void selectDevice(int exitTransition, IxnerexCredentials device) {
        // The SSID is stored before the screen finishes, so whatever opens next can read it.
        selectedIxnerexRepository.storeSsid(device.getNetworkSSID());
        navigator.finishWithTransition(exitTransition);
    }

    /** Opens the connection screen to register another device. */
    public final void openMobileDataSettings() {
        navigator.openDeviceConnection();
    }

    /** The connection screen unregisters the given devices. */
    public final void openDeviceList(List<IxnerexCredentials> devices) {
        // Keeps the order of the given devices; an empty list passes an empty SSID list on.
        List<String> ssids = new ArrayList<>();
        for (IxnerexCredentials device : devices) {
            ssids.add(device.getNetworkSSID());
        }
        navigator.openDeviceConnectionFor(ssids);
    }

    public final void openScreen(int exitTransition) {
        navigator.finishWithTransition(exitTransition);
    }

    public final void onDestroy() {
        // clear, not dispose, so the container could still accept later loads.
        disposables.clear();
    }
}
