/*
 * Android Wi-Fi helpers that build a pre-shared-key WifiConfiguration, read SSIDs without their
 * surrounding quotes from three platform types, and mark a configuration as not expecting internet
 * access. init fills the fields, then calls forceDisableInternetValidation on the same object and
 * returns it for chaining.
 */
package eu.ixnerex.core;

import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;

import java.lang.reflect.Field;

public final class WifiExtensionsKt {

    public final static WifiConfiguration init(WifiConfiguration $this$init, String ssid, String password) {
        Intrinsics.checkParameterIsNotNull($this$init, "$this$init");
        Intrinsics.checkParameterIsNotNull(ssid, "ssid");
        Intrinsics.checkParameterIsNotNull(password, "password");
        // The platform expects the SSID and passphrase inside double quotes, so both are wrapped
        // here, and getTrimmedSSID strips the quotes again.
        $this$init.SSID = "\"" + ssid + "\"";
        $this$init.preSharedKey = "\"" + password + "\"";
        // status and the three bit sets take raw platform index values; the bits set here are
        // added to any bits already present in those sets.
        $this$init.status = 2;
        $this$init.allowedProtocols.set(1);
        $this$init.allowedKeyManagement.set(1);
        $this$init.allowedGroupCiphers.set(2);
        forceDisableInternetValidation($this$init);
        return $this$init;
    }

    public final static String getTrimmedSSID(WifiConfiguration $this$trimmedSSID) {
        Intrinsics.checkParameterIsNotNull($this$trimmedSSID, "$this$trimmedSSID");
        return stripQuotes($this$trimmedSSID.SSID);
    }

    public final static String getTrimmedSSID(WifiInfo $this$trimmedSSID) {
        Intrinsics.checkParameterIsNotNull($this$trimmedSSID, "$this$trimmedSSID");
        return stripQuotes($this$trimmedSSID.getSSID());
    }

    public final static String getTrimmedSSID(NetworkInfo $this$trimmedSSID) {
        Intrinsics.checkParameterIsNotNull($this$trimmedSSID, "$this$trimmedSSID");
        return stripQuotes($this$trimmedSSID.getExtraInfo());
    }

    public final static String stripQuotes(String $this$trim) {
        if($this$trim == null) {
            return null;
        } else {
            // Removes every leading and trailing double quote, not just one pair, so "\"MyNet\""
            // gives MyNet; a null input returns null.
            return StringsKt.trim($this$trim, new char[]{'"'});
        }
    }

    public final static void forceDisableInternetValidation(WifiConfiguration $this$forceDisableInternetValidation) {
        Intrinsics.checkParameterIsNotNull($this$forceDisableInternetValidation, "$this$forceDisableInternetValidation");
        // Runs only from SDK level 23; below that level the configuration is left untouched.
        if(Build.VERSION.SDK_INT >= 23) {
            try {
                // Each of the three fields is opened by reflection and set in turn: the first two
                // to true and the report count to 0.
                Field validatedField = WifiConfiguration.class.getDeclaredField("validatedInternetAccess");
                Intrinsics.checkExpressionValueIsNotNull(validatedField, "WifiConfiguration::class\u2026validatedInternetAccess\")");
                validatedField.setAccessible(true);
                validatedField.set($this$forceDisableInternetValidation, Boolean.valueOf(true));
                Field noInternetAccessExpectedField = WifiConfiguration.class.getDeclaredField("noInternetAccessExpected");
                Intrinsics.checkExpressionValueIsNotNull(noInternetAccessExpectedField, "WifiConfiguration::class\u2026oInternetAccessExpected\")");
                noInternetAccessExpectedField.setAccessible(true);
                noInternetAccessExpectedField.set($this$forceDisableInternetValidation, Boolean.valueOf(true));
                Field numNoInternetAccessReportsField = WifiConfiguration.class.getDeclaredField("numNoInternetAccessReports");
                Intrinsics.checkExpressionValueIsNotNull(numNoInternetAccessReportsField, "WifiConfiguration::class\u2026NoInternetAccessReports\")");
                numNoInternetAccessReportsField.setAccessible(true);
                numNoInternetAccessReportsField.set($this$forceDisableInternetValidation, Integer.valueOf(0));
            } catch (NoSuchFieldException ex) {
                Timber.d(ex, "Failed to accept unvalidated Wi-Fi network");
            } catch (IllegalAccessException ex) {
                Timber.d(ex, "Failed to accept unvalidated Wi-Fi network");
            }

        }
    }
}
