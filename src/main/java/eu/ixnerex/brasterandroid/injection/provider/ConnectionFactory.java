/*
 * Supplies DeviceController objects through Dagger's Factory interface by handing the work to
 * DeviceModule.provideConnection. Each get() fetches all six dependencies from their Providers at
 * call time, passes them with the module to the static provideConnection, and that method checks
 * the result is not null. The static create and provideConnection methods let callers build the
 * factory, or call the module directly, without holding an instance.
 */
package eu.ixnerex.brasterandroid.injection.provider;

import android.content.Context;
import android.hardware.usb.UsbManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import eu.ixnerex.device.DeviceConfig;
import eu.ixnerex.device.DeviceController;
import eu.ixnerex.wifi.ConnectionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConnectionFactory implements Factory<DeviceController> {
    /**
     * Module whose provideConnection does the actual construction; the same module instance serves
     * every get() call.
     */
    private final DeviceModule module;
    private final Provider<Context> context;
    private final Provider<WifiManager> wifiManager;
    private final Provider<ConnectivityManager> connectivityManager;
    private final Provider<UsbManager> usbManager;
    private final Provider<ConnectionChecker> connectionChecker;
    /**
     * Supplies the DeviceConfig handed to the controller, the object
     * DeviceModule.provideDeviceTweaks assembles from settings.
     */
    private final Provider<DeviceConfig> deviceTweaks;

    public ConnectionFactory(DeviceModule module, Provider<Context> context, Provider<WifiManager> wifiManager, Provider<ConnectivityManager> connectivityManager, Provider<UsbManager> usbManager, Provider<ConnectionChecker> connectionChecker, Provider<DeviceConfig> deviceTweaks) {
        this.module = module;
        this.context = context;
        this.wifiManager = wifiManager;
        this.connectivityManager = connectivityManager;
        this.usbManager = usbManager;
        this.connectionChecker = connectionChecker;
        this.deviceTweaks = deviceTweaks;
    }

    public static ConnectionFactory create(DeviceModule module, Provider<Context> context, Provider<WifiManager> wifiManager, Provider<ConnectivityManager> connectivityManager, Provider<UsbManager> usbManager, Provider<ConnectionChecker> connectionChecker, Provider<DeviceConfig> deviceTweaks) {
        return new ConnectionFactory(module, context, wifiManager, connectivityManager, usbManager, connectionChecker, deviceTweaks);
    }

    /**
     * Throws NullPointerException with the given message if the module returns null;
     * DeviceModule.provideConnection always returns a newly built object, so the check passes for
     * it.
     */
    public static DeviceController provideConnection(DeviceModule instance, Context context, WifiManager wifiManager, ConnectivityManager connectivityManager, UsbManager usbManager, ConnectionChecker connectionChecker, DeviceConfig deviceTweaks) {
        return Preconditions.checkNotNull(instance.provideConnection(context, wifiManager, connectivityManager, usbManager, connectionChecker, deviceTweaks),"Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DeviceController get() {
        // Providers are queried on every call, in argument order, and the module constructs a new
        // controller each time, so two get() calls yield two distinct DeviceController objects.
        return provideConnection(module, context.get(), wifiManager.get(), connectivityManager.get(), usbManager.get(), connectionChecker.get(), deviceTweaks.get());
    }
}
