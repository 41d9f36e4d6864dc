/*
 * Reports a throwable to Crashlytics only once Fabric has been initialised; before that, the call
 * does nothing.
 */
package eu.ixnerex.core;

import com.crashlytics.android.Crashlytics;
import io.fabric.sdk.android.Fabric;

public final class ErrorLogger {

    public final static void logException(Throwable tr) {
        if (Fabric.isInitialized()) {
            Crashlytics.logException(tr);
        }
    }
}
