/*
 * Reads android.os.Build on every call and keeps no state. toString joins the pieces as
 * "<manufacturer> <model>, Android <release> (API <sdk>)", the text ApplicationMetadata puts after
 * "System".
 */
package eu.ixnerex.brasterandroid.service;

import android.os.Build;

/**
 * The phone's model and Android version, as analytics, the examination metadata and the startup
 * log report them.
 */
public final class SystemVersion {
    public String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public String getRelease() {
        return Build.VERSION.RELEASE;
    }

    public String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public String getAndroidVersion() {
        return getRelease() + " (API " + getSdkVersion() + ")";
    }

    @Override
    public String toString() {
        return getDeviceName() + ", Android " + getAndroidVersion();
    }
}
