// Stand-in for SoLoader, which loads the native libraries Conceal needs on a phone. Here no
// native library is loaded (Conceal's replacement runs on javax.crypto), so init only records
// the context it was given.
package com.facebook.soloader;

import android.content.Context;

public final class SoLoader {
    private static Context context;

    private SoLoader() {
    }

    public static void init(Context context, boolean nativeExopackage) {
        SoLoader.context = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return context != null;
    }
}
