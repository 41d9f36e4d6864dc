/*
 * Immutable Gson body holding only the id of a device to unregister; MobileApi.deleteDevices sends
 * a list of these in a DELETE body. Equality and the hash depend on the id alone.
 */
package eu.ixnerex.brasterandroid.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceForUnregister {
    @SerializedName("device_id")
    private final String deviceId;

    public DeviceForUnregister(String deviceId) {

        super();
        this.deviceId = deviceId;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DeviceForUnregister) {
                DeviceForUnregister other = (DeviceForUnregister) o;
                // Intrinsics.areEqual treats two nulls as equal and otherwise uses String.equals,
                // so two null ids are equal and hash to 0.
                if (Intrinsics.areEqual(deviceId, other.deviceId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String deviceId = this.deviceId;
        return deviceId != null ? deviceId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "DeviceForUnregister(deviceId=" + deviceId + ")";
    }
}
