/*
 * Builds two text lines: the package name followed by versionName and versionCode in parentheses,
 * then SystemVersion's device and Android text. If the package manager cannot find the app's own
 * package, the version reads "unknown".
 */
package eu.ixnerex.brasterandroid.service;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The lines that close an uploaded log: the app's version and the phone it runs on.
 */
public final class ApplicationMetadata {
    private final Context context;

    public ApplicationMetadata(Context context) {
        this.context = context;
    }

    public String describe() {
        String version;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName + " (" + info.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            version = "unknown";
        }
        return "Application " + context.getPackageName() + " " + version + "\nSystem " + new SystemVersion() + "\n";
    }
}
