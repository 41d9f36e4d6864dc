/*
 * Static setters, one for each injected public field of IxnerexApplication. Each is a plain
 * assignment with no null check, so a later call replaces the earlier value.
 */
package eu.ixnerex.brasterandroid;

import eu.ixnerex.brasterandroid.logout.LogoutLifecycleCallbacks;
import eu.ixnerex.brasterandroid.agreement.CredentialsListProvider;
import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager;
import eu.ixnerex.brasterandroid.service.ApplicationVersionProvider;
import eu.ixnerex.device.DeviceController;
import eu.ixnerex.log.LogTree;

/**
 * Field setters the generated component calls from inject(IxnerexApplication). Each assigns a
 * public field that onCreate later reads; a field left unset makes the null check in onCreate fail
 * for that name.
 */
public final class IxnerexApplicationInjector {
    public static void injectAppTracker(IxnerexApplication instance, DeviceController appTracker) {
        instance.appTracker = appTracker;
    }

    public static void injectBackgroundActivityTracker(IxnerexApplication instance, LogoutLifecycleCallbacks backgroundActivityTracker) {
        instance.backgroundActivityTracker = backgroundActivityTracker;
    }

    public static void injectLogTree(IxnerexApplication instance, LogTree logTree) {
        instance.logTree = logTree;
    }

    public static void injectDebugCredentialsProvider(IxnerexApplication instance, CredentialsListProvider debugCredentialsProvider) {
        instance.debugCredentialsProvider = debugCredentialsProvider;
    }

    public static void injectAppVersionProvider(IxnerexApplication instance, ApplicationVersionProvider appVersionProvider) {
        instance.appVersionProvider = appVersionProvider;
    }

    /**
     * The crash handler reads this field and skips ending the examination while it is null, and
     * getWifiConnectionManager throws until it is set.
     */
    public static void injectWifiConnectionManager(IxnerexApplication instance, ExaminationDeviceManager wifiConnectionManager) {
        instance.wifiConnectionManager = wifiConnectionManager;
    }
}
