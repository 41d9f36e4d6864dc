package eu.ixnerex.brasterandroid.service;

import android.os.Build;

/**
 * The Android release and API level the app runs on, as written into the log.
 */
public final class SystemVersion {
    @Override
    public String toString() {
        return "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }
}
