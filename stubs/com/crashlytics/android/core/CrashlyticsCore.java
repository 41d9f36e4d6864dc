// Stand-in for CrashlyticsCore (crash reporting host): a kit with nothing of its own to do here.
package com.crashlytics.android.core;

import io.fabric.sdk.android.Kit;

public class CrashlyticsCore extends Kit {
}
