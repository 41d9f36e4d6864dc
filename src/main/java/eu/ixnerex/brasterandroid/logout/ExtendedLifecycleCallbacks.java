/*
 * Extends Android's activity lifecycle callback interface and adds static no-op handlers that
 * implementers can delegate to for events they do not use. Each handler takes the callbacks object
 * as its first argument and then the usual lifecycle arguments, so an override can forward to it
 * unchanged.
 */
package eu.ixnerex.brasterandroid.logout;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public abstract interface ExtendedLifecycleCallbacks extends Application.ActivityLifecycleCallbacks {
    // No-op default implementations of the lifecycle callbacks
    public static final class LifecycleDefaults {
        public static void onActivityCreated(ExtendedLifecycleCallbacks callbacks, Activity activity, Bundle savedInstanceState) {
        }

        public static void onActivityDestroyed(ExtendedLifecycleCallbacks callbacks, Activity activity) {
        }

        public static void onActivitySaveInstanceState(ExtendedLifecycleCallbacks callbacks, Activity activity, Bundle outState) {
        }

        public static void onActivityStarted(ExtendedLifecycleCallbacks callbacks, Activity activity) {
        }

        public static void onActivityStopped(ExtendedLifecycleCallbacks callbacks, Activity activity) {
        }
    }
}
