package eu.ixnerex.brasterandroid.service;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import eu.ixnerex.core.ApplicationVersion;

/**
 * The installed app's version code and name, as the package manager reports them.
 */
public class ApplicationVersionProvider {
    private final Context context;

    public ApplicationVersionProvider(Context context) {
        this.context = context;
    }

    public ApplicationVersion readApplicationVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new ApplicationVersion(info.versionCode, info.versionName == null ? "" : info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
