package eu.ixnerex.brasterandroid.r.wifi;

import android.content.Intent;

public final class WifiSettingsKt {
    /**
     * Intent for the system Wi-Fi settings screen, built from the platform action string.
     */
    public static final Intent wifiSettingsIntent() {
        return new Intent("android.settings.WIFI_SETTINGS");
    }
}
