/*
 * Adds the device name and Android version from the given SystemVersion to an Answers CustomEvent,
 * under device and sdk, for the smart_network event.
 */
package eu.ixnerex.brasterandroid.analytics;

import com.crashlytics.android.answers.CustomEvent;

import eu.ixnerex.brasterandroid.service.SystemVersion;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FabricSmartNetworkParams extends Lambda implements Function1 {
    final SystemVersion systemVersion;

    public final void populate(CustomEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "$receiver");
        event.putCustomAttribute("device", this.systemVersion.getDeviceName());
        // Both values are read when the event is filled, not when this object is built.
        event.putCustomAttribute("sdk", this.systemVersion.getAndroidVersion());
    }

    @Override
    public Object invoke(Object event) {
        populate((CustomEvent) event);
        return Unit.INSTANCE;
    }

    FabricSmartNetworkParams(SystemVersion systemVersion) {
        super(1);
        this.systemVersion = systemVersion;
    }
}
