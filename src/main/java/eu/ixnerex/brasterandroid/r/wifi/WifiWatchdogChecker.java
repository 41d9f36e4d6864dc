/*
 * Reports whether the device avoids poor Wi-Fi networks. It checks a series of settings keys
 * across the Global, System and Secure tables in order and returns on the first key that is
 * present, where 1 means enabled. When none of the keys exists, it falls back to a platform
 * constant read by reflection, and a failure of one of the caught reflection types yields false.
 */
package eu.ixnerex.brasterandroid.r.wifi;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import java.lang.reflect.Field;

public final class WifiWatchdogChecker {
    /**
     * Used only to obtain the content resolver for reading settings.
     */
    private final Context context;

    // Checks the vendor-specific settings first; -1 means the setting does not exist.
    public final boolean isWatchdogEnabled() {
        Class wifiWatchdog;
        Field defaultEnabled;
        ContentResolver cr = this.context.getContentResolver();
        int value;

        // -1 serves as the default to mark an absent key; any present value other than 1, such as
        // 0, counts as disabled.
        value = Settings.Global.getInt(cr, "wifi_watchdog_poor_network_test_enabled", -1);
        if (value != -1) {
            return value == 1;
        } else {
            value = Settings.System.getInt(cr, "smart_network_switching", -1);
            if (value != -1) {
                return value == 1;
            } else {
                value = Settings.Secure.getInt(cr, "wifi_offload_enabled", -1);
                if (value != -1) {
                    return value == 1;
                } else {
                    value = Settings.System.getInt(cr, "wifi_assistant", -1);
                    if (value != -1) {
                        return value == 1;
                    } else {
                        value = Settings.Global.getInt(cr, "somc.wifi_network_score_support", -1);
                        if (value != -1) {
                            return value == 1;
                        } else {
                            // Fall back to the platform default read via reflection.
                            try {
                                // getField finds only public fields, so a class that lacks a
                                // public field of this name goes to the NoSuchFieldException
                                // branch.
                                wifiWatchdog = Class.forName("android.net.wifi.WifiWatchdogStateMachine");
                                defaultEnabled = wifiWatchdog.getField("DEFAULT_POOR_NETWORK_AVOIDANCE_ENABLED");
                                if (!defaultEnabled.isAccessible()) {
                                    defaultEnabled.setAccessible(true);
                                }

                                // The receiver is null because the field is static.
                                return defaultEnabled.getBoolean((Object) null);
                            } catch (IllegalAccessException e) {
                                return false;
                            } catch (NoSuchFieldException e) {
                                return false;
                            } catch (ClassNotFoundException e) {
                                return false;
                            } catch (IllegalArgumentException e) {
                                return false;
                            }
                        }
                    }
                }
            }
        }
    }

    public WifiWatchdogChecker(Context context) {
        this.context = context;
    }
}
