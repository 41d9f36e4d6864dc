/*
 * Reads this app's own installed version code and name from the package manager and wraps them in
 * an ApplicationVersion. readVersion queries the package info once, then reads either the long or
 * the int version code depending on the platform level.
 */
package eu.ixnerex.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationVersionReader {
    private final Context context;


    public ApplicationVersionReader(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    private final long getVersionCode(PackageInfo pInfo) {
        // From SDK level 29 the long code is read; below that the int field is read and widened to
        // long.
        return Build.VERSION.SDK_INT >= 29? this.getLongVersionCode(pInfo):(long)this.getLegacyVersionCode(pInfo);
    }

    private final long getLongVersionCode(PackageInfo pInfo) {
        return pInfo.getLongVersionCode();
    }

    private final int getLegacyVersionCode(PackageInfo pInfo) {
        return pInfo.versionCode;
    }

    public final ApplicationVersion readVersion() throws PackageManager.NameNotFoundException {
        // Looks up the app's own package name; a NameNotFoundException is not handled here and
        // goes straight to the caller.
        PackageInfo pInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
        // A null versionName from the package info is rejected by the ApplicationVersion
        // constructor's null check.
        return new ApplicationVersion(this.getVersionCode(pInfo), pInfo.versionName);
    }
}
