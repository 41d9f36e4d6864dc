/*
 * Asks StatFs afresh on each call for the bytes available to the app on the volume holding its
 * files directory; nothing is cached.
 */
package eu.ixnerex.brasterandroid.service;

import android.content.Context;
import android.os.StatFs;

/**
 * Free space of the app's internal storage, where the examination files are written.
 */
public class StorageInfo {
    private final Context context;

    public StorageInfo(Context context) {
        this.context = context;
    }

    public long getAvailableBytes() {
        return new StatFs(context.getFilesDir().getPath()).getAvailableBytes();
    }
}
