// Stand-in for LeakCanary (the leak tracking the app installs at startup): a plain stand-in that
// records the installed application; it watches nothing.
package com.squareup.leakcanary;

import android.app.Application;

public final class LeakCanary {
    private static Application installed;

    private LeakCanary() {
    }

    /**
     * Returns nothing here; LeakCanary's install returns a RefWatcher.
     */
    public static void install(Application application) {
        installed = application;
    }

    public static boolean isInstalled() {
        return installed != null;
    }
}
