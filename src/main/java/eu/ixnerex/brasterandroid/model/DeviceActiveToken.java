/*
 * Immutable Gson request body naming a device and the index of the token it last used;
 * MobileApi.putExaminationToken sends it with a PUT. Equality and hashing cover both fields, so
 * two instances with the same device and index are interchangeable.
 */
package eu.ixnerex.brasterandroid.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceActiveToken {
    @SerializedName("last_used_token_index")
    private final int lastUsedTokenIndex;

    @SerializedName("device_id")
    private final String deviceId;

    public DeviceActiveToken(int lastUsedTokenIndex, String device_id) {
        super();
        this.lastUsedTokenIndex = lastUsedTokenIndex;
        deviceId = device_id;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once; otherwise a different type or any differing
        // field gives false.
        if (this != o) {
            if (o instanceof DeviceActiveToken) {
                DeviceActiveToken other = (DeviceActiveToken) o;
                if (lastUsedTokenIndex == other.lastUsedTokenIndex && Intrinsics.areEqual(deviceId, other.deviceId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 31 × index plus the id's hash, with a null id counting as 0; for example,
        // index 2 with a null id gives 62.
        int result = lastUsedTokenIndex * 31;
        String deviceId = this.deviceId;
        return result + (deviceId != null ? deviceId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DeviceActiveToken(last_used_token_index=" + lastUsedTokenIndex + ", device_id=" + deviceId + ")";
    }
}
