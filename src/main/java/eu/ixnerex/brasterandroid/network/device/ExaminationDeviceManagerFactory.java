/*
 * Lets Dagger build ExaminationDeviceManager. The constructor stores one provider for each
 * dependency. get asks each provider for a value and hands them to newInstance in the manager's
 * constructor order. The static create and newInstance let other code build the factory or the
 * manager directly.
 */
package eu.ixnerex.brasterandroid.network.device;

import android.content.Context;
import android.net.wifi.WifiManager;

import eu.ixnerex.brasterandroid.examination2.LastActionTimeStore;
import eu.ixnerex.device.DeviceController;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so each get call can receive new dependencies, depending on
 * how each provider is scoped.
 */
public final class ExaminationDeviceManagerFactory implements Factory<ExaminationDeviceManager> {
    private final Provider<Context> contextProvider;
    private final Provider<DeviceController> deviceControllerProvider;
    private final Provider<LastActionTimeStore> lastActionRepositoryProvider;
    private final Provider<Scheduler> mainThreadSchedulerProvider;
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<WifiManager> wifiManagerProvider;

    /**
     * The parameter order must match the generated callers. The two Scheduler providers have the
     * same type, so swapping them still compiles but puts the abort and its callback on the wrong
     * threads.
     */
    public ExaminationDeviceManagerFactory(Provider<WifiManager> wifiManagerProvider, Provider<Context> contextProvider, Provider<DeviceController> deviceControllerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainThreadSchedulerProvider, Provider<LastActionTimeStore> lastActionRepositoryProvider) {
        this.wifiManagerProvider = wifiManagerProvider;
        this.contextProvider = contextProvider;
        this.deviceControllerProvider = deviceControllerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
        this.lastActionRepositoryProvider = lastActionRepositoryProvider;
    }

    @Override
    public ExaminationDeviceManager get() {
        // Each call builds a new manager, so flags such as examinationActive are not shared
        // between instances unless the caller scopes the binding.
        return newInstance(this.wifiManagerProvider.get(), this.contextProvider.get(), this.deviceControllerProvider.get(), this.ioSchedulerProvider.get(), this.mainThreadSchedulerProvider.get(), this.lastActionRepositoryProvider.get());
    }

    public static ExaminationDeviceManagerFactory create(Provider<WifiManager> wifiManagerProvider, Provider<Context> contextProvider, Provider<DeviceController> deviceControllerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainThreadSchedulerProvider, Provider<LastActionTimeStore> lastActionRepositoryProvider) {
        // Only wraps the providers; no provider is called until get.
        return new ExaminationDeviceManagerFactory(wifiManagerProvider, contextProvider, deviceControllerProvider, ioSchedulerProvider, mainThreadSchedulerProvider, lastActionRepositoryProvider);
    }

    public static ExaminationDeviceManager newInstance(WifiManager wifiManager, Context context, DeviceController deviceController, Scheduler ioScheduler, Scheduler mainThreadScheduler, LastActionTimeStore lastActionTimeStore) {
        // Passes the arguments straight to the constructor, which throws if any of them is null.
        return new ExaminationDeviceManager(wifiManager, context, deviceController, ioScheduler, mainThreadScheduler, lastActionTimeStore);
    }
}
