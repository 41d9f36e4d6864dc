/*
 * Copies two values from a DeviceInfo into an Answers CustomEvent: the formatted getWifiMac result
 * under mac and the formatted firmware version under firmware. logDeviceInformation creates one
 * per call.
 */
package eu.ixnerex.brasterandroid.analytics;

import com.crashlytics.android.answers.CustomEvent;

import eu.ixnerex.a.device.DeviceInfo;
import eu.ixnerex.a.protocol.FourPartVersion;
import eu.ixnerex.a.protocol.TimeOfDay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FabricDeviceInformationParams extends Lambda implements Function1 {
    final DeviceInfo information;

    public final void populate(CustomEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "$receiver");
        TimeOfDay wifiMac = this.information.getWifiMac();
        // A null value throws NullPointerException. Because this runs inside logFabric before
        // logCustom, nothing is sent and the exception reaches the caller of logDeviceInformation.
        if (wifiMac == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        event.putCustomAttribute("mac", wifiMac.format());
        FourPartVersion firmwareVersion = this.information.getFirmwareVersion();
        // The same check applies to firmware. If only firmware is null, mac is already on the
        // event, but the event is still never sent.
        if (firmwareVersion == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        event.putCustomAttribute("firmware", firmwareVersion.format());
    }

    @Override
    public Object invoke(Object event) {
        populate((CustomEvent) event);
        return Unit.INSTANCE;
    }

    FabricDeviceInformationParams(DeviceInfo information) {
        super(1);
        this.information = information;
    }
}
