/*
 * Static setters that place two dependencies into RestoreService's public fields; each simply
 * assigns, so calling one twice keeps the last value.
 */
package eu.ixnerex.brasterandroid.session;

import dagger.MembersInjector;

import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager;
import eu.ixnerex.device.DeviceController;

/**
 * Injects the needed dependencies to {@link RestoreService}.
 */
public final class RestoreServiceInjector {

    public static void injectWifiConnectionManager(RestoreService instance,
            ExaminationDeviceManager wifiConnectionManager) {
        instance.wifiConnectionManager = wifiConnectionManager;
    }

    /**
     * The status reporter is stored in the field named reporter.
     */
    public static void injectStatusReporter(RestoreService instance, DeviceController statusReporter) {
        instance.reporter = statusReporter;
    }
}
