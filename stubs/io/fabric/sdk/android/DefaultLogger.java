// Stand-in for Fabric's DefaultLogger: Fabric's own messages go to the Android log.
package io.fabric.sdk.android;

/**
 * Logs every debug message, unlike Fabric's DefaultLogger, which filters by its log level.
 */
public class DefaultLogger {
    public void d(String tag, String text) {
        android.util.Log.d(tag, text);
    }
}
